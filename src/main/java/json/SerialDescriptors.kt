package json

/**
 * Returns this when neither branch applies or the contextual lookup finds nothing.
 */
fun f7.e.resolveInlineUnderlying(module: b7.g_2): f7.e {
    if (e() == f7.j_2.a_2.a) {
        // contextual descriptor: resolve through the serializer registered in the module
        return b0.b0_2.z(this)
            ?.let { module.J(it, emptyList()) }
            ?.d()
            ?.resolveInlineUnderlying(module)
            ?: this
    } else if (isInline) {
        // An inline descriptor resolves through its single element, recursively.
        val el = i(0)
        return el.resolveInlineUnderlying(module)
    }

    return this
}
