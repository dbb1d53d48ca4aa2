package app.notifications

/**
 * Left out of the build: the serialization-decoder half of AbstractDecoder (an R8 merge). These
 * are kotlinx.serialization's own AbstractDecoder (element reads forwarding to value reads, the
 * untyped reads that throw, the contextual and polymorphic serializer look-ups of a module) and
 * the abstract reads of other merged classes (the ticket field settings' decodeTags, a Galois
 * field's short arithmetic). The served library has kotlinx.serialization.encoding.AbstractDecoder
 * itself and no built class decodes through this one; compiled into AbstractDecoder they would
 * make its one subclass, the notification topics provider, a full Decoder and CompositeDecoder.
 * AbstractDecoder keeps the push-tag code and the helpers its callers use.
 */
/**
 * Element reads ignore the descriptor and index and forward to the matching value read. Only Byte,
 * Short, Int and Long must be supplied; the other untyped reads throw.
 */
abstract class AbstractDecoder : g7.b_2, g7.a_2 {

    override fun q(): Boolean = true

    override fun t(descriptor: h7.w0_2, index: Int): Boolean =
        a()

    override fun s(descriptor: h7.w0_2, index: Int): Byte =
        z()

    override fun r(descriptor: h7.w0_2, index: Int): Short =
        A()

    override fun y(descriptor: h7.w0_2, index: Int): Int =
        f()

    override fun c(descriptor: h7.w0_2, index: Int): Long =
        p()

    override fun n(descriptor: h7.w0_2, index: Int): Float =
        B()

    override fun e(descriptor: h7.w0_2, index: Int): Double =
        C()

    override fun w(descriptor: h7.w0_2, index: Int): Char =
        b()

    /**
     * Forwards to m(), which throws unless a subclass overrides it.
     */
    override fun D(descriptor: f7.e, index: Int): String =
        m()

    override fun h(
        descriptor: h7.w0_2,
        index: Int
    ): g7.b_2 = j(descriptor.i(index))

    override fun <T> i(
        descriptor: f7.e,
        index: Int,
        deserializer: e7.a_2<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    abstract fun beginNestedStructure(
        kClass: p6.c<*>,
        typeArguments: List<*>
    ): e7.b_2<*>

    abstract fun deserializerFor(className: String?, baseClass: p6.c<*>): e7.a_2<*>?

    override fun j(descriptor: f7.e): g7.b_2 = this

    override fun v(descriptor: f7.e): g7.a_2 = this

    override fun l(descriptor: f7.e) {}

    override fun k() {}

    override fun u() {}

    open fun <T> decodeSerializableValue(deserializer: e7.a_2<T>): T =
        deserializer.b(this)

    open fun throwUntypedValue(): Nothing = throw e7.d_2(
        "${this::class} can't retrieve untyped values"
    )

    override fun a(): Boolean = throwUntypedValue()

    abstract override fun z(): Byte

    abstract override fun A(): Short

    abstract override fun f(): Int

    abstract override fun p(): Long

    override fun B(): Float = throwUntypedValue()

    override fun C(): Double = throwUntypedValue()

    override fun b(): Char = throwUntypedValue()

    override fun m(): String = throwUntypedValue()


    abstract fun decodeTags(): List<Pair<String, String>>

    abstract fun mapShort(value: Short): Short

    abstract fun combineShorts(first: Short, second: Short): Short
}
