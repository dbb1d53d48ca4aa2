/*
 * Exercises JSON helpers in three areas. JsonStringReader reads quoted strings and commas from raw
 * text. The custom JsonObjectSerializer and JsonPrimitiveSerializer must decode what
 * kotlinx.serialization's built-in serializers encode. EnumEntriesList must survive Java
 * serialization. Malformed input must fail with SerializationException rather than return partial
 * text.
 */
package json

import enums.EnumEntriesList
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.TimeUnit
import json.serializers.JsonObjectSerializer
import json.serializers.JsonPrimitiveSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonReadersTest {

    @Test
    fun stringReaderDecodesEscapes() {
        val reader = JsonStringReader(""" "a\"b\\c\/\u00e9\n" , "plain" """)
        assertEquals("a\"b\\c/\u00e9\n", reader.readQuotedString())
        assertTrue(reader.consumeComma())
        assertEquals("plain", reader.readQuotedString())

        // "\x" is not a JSON escape, and the second input never closes its quote; both must throw.
        assertThrows(SerializationException::class.java) { JsonStringReader(""""bad\x"""").readQuotedString() }
        assertThrows(SerializationException::class.java) { JsonStringReader(""""open""").readQuotedString() }
    }

    @Test
    fun objectAndPrimitiveSerializersRoundTrip() {
        val obj = JsonObject(mapOf("b" to JsonPrimitive("x\"y"), "a" to JsonArray(listOf(JsonPrimitive(1), JsonPrimitive(true)))))
        val decoded = Json.decodeFromString(JsonObjectSerializer, Json.encodeToString(JsonObject.serializer(), obj))
        assertEquals(obj, decoded)
        // "b" was inserted before "a", so the decoded object must keep insertion order rather than
        // sort its keys.
        assertEquals(listOf("b", "a"), decoded.keys.toList())

        val primitive = JsonPrimitive(12.5)
        assertEquals(primitive, Json.decodeFromString(JsonPrimitiveSerializer, Json.encodeToString(JsonPrimitive.serializer(), primitive)))
        // An array is not a primitive, so the primitive serializer must refuse it.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(JsonPrimitiveSerializer, "[1]") }
    }

    @Test
    fun enumEntriesSerializeThroughTheirProxy() {
        val entries = EnumEntriesList(TimeUnit.values())
        // Closing the ObjectOutputStream in use flushes it before toByteArray reads the bytes.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(entries) } }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
        // The copy must come back as an EnumEntriesList, with the constants in their declared
        // order.
        assertTrue(copy is EnumEntriesList<*>)
        assertEquals(TimeUnit.values().toList(), copy)
    }
}
