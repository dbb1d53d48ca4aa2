/*
 * Decodes a JSON object by reading it as a map from String keys to JsonElement values and wrapping
 * that map in a JsonObject. Before reading, asJsonDecoder is called on the decoder and its result
 * is discarded. The nested descriptor reports MAP kind under the JsonObject serial name. It passes
 * element count, index lookup and element descriptors to the map serializer's descriptor, while it
 * reports no annotations and no optional elements.
 */
package json.serializers

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Deserializer for [JsonObject].
 */
object JsonObjectSerializer : DeserializationStrategy<JsonObject> {

    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        decoder.asJsonDecoder()
        return JsonObject(MapSerializer(String.serializer(), JsonElement.serializer()).deserialize(decoder))
    }

    object JsonObjectDescriptor : SerialDescriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
        /**
         * A separate map descriptor built the same way as the one used in deserialize, and the
         * source of the element counts and element descriptors.
         */
        private val delegate = MapSerializer(String.serializer(), JsonElement.serializer()).descriptor

        override val kind: SerialKind get() = StructureKind.MAP
        override val elementsCount: Int get() = delegate.elementsCount

        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

        /**
         * Element names are the index as text, so index 1 gives "1", and the delegate is not
         * consulted.
         */
        override fun getElementName(index: Int): String = index.toString()

        override val isNullable: Boolean = false

        override val annotations: List<Annotation> get() = emptyList()

        override fun getElementAnnotations(index: Int): List<Annotation> {
            // Lets the map descriptor validate the index.
            delegate.getElementAnnotations(index)
            return emptyList()
        }

        override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
        override val isInline: Boolean = false
        /**
         * The delegate is called only so that it rejects bad indexes; the method then reports
         * every element as required.
         */
        override fun isElementOptional(index: Int): Boolean {
            delegate.isElementOptional(index)
            return false
        }
    }
}
