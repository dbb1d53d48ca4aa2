package json.serializers

import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder

// The serializers here read through the Json format only.
internal fun Decoder.asJsonDecoder(): JsonDecoder = this as? JsonDecoder
    ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${this::class}"
    )

// A decoding error at offset of input; a negative offset names no position.
internal fun jsonDecodingException(input: CharSequence, offset: Int, message: String): SerializationException =
    SerializationException(
        (if (offset >= 0) "Unexpected JSON token at offset $offset: $message" else message) + "\nJSON input: $input"
    )
