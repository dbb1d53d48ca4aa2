/*
 * Finds the descriptor a value is actually encoded with. A contextual descriptor is followed to
 * the serializer the module registers for its captured class, and an inline descriptor is
 * unwrapped to its single element, repeating until neither applies. If there is no captured class
 * or no registered serializer, the function stops at the current descriptor.
 */
package json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.modules.SerializersModule

@OptIn(ExperimentalSerializationApi::class)
fun SerialDescriptor.resolveInlineUnderlying(module: SerializersModule): SerialDescriptor {
    if (kind == SerialKind.CONTEXTUAL) {
        // contextual descriptor: resolve through the serializer registered in the module
        return capturedKClass
            ?.let { module.getContextual(it, emptyList()) }
            ?.descriptor
            ?.resolveInlineUnderlying(module)
            ?: this
    } else if (isInline) {
        val el = getElementDescriptor(0)
        return el.resolveInlineUnderlying(module)
    }

    return this
}
