/*
 * Decodes the next JSON element and returns it when it is a JsonPrimitive. Any other element type,
 * such as an object or an array, raises a decoding exception that carries the element's text and a
 * message naming its class. The descriptor pairs the JsonPrimitive serial name with STRING kind.
 */
package json.serializers

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * Deserializer for [JsonPrimitive].
 */
@OptIn(InternalSerializationApi::class)
object JsonPrimitiveSerializer : DeserializationStrategy<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive",
            PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        if (element !is JsonPrimitive) {
            val message = "Unexpected JSON element, expected JsonPrimitive, had ${element::class}"
            // The element's JSON text is passed as the exception input, together with the message.
            throw jsonDecodingException(element.toString(), -1, message)
        }
        return element
    }
}
