package app.content

// Every kind forwards the received value to the wrapped function.
class ConsumerDispatcher(private val kind: Int, private val handler: (Any?) -> Any?) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(op: Any?) {
        // The handler's return value is discarded; kind never changes the behaviour.
        handler.invoke(op)
    }
}
