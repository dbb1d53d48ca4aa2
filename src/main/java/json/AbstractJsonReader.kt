package json

import json.serializers.jsonDecodingException

/**
 * Base of the JSON readers: a cursor over the input text with the string reading and error
 * reporting they share. Token classes: 0 other, 1 quote, 2 backslash, 3 whitespace, 4 comma,
 * 5 colon, 6 and 7 braces, 8 and 9 brackets, 10 end of input, 127 invalid.
 */
internal abstract class AbstractJsonReader {

    // Index of the next character to read, -1 once input is exhausted.
    @JvmField
    var position: Int = 0

    // A string read ahead by readStringValue, handed out by the next string read.
    @JvmField
    var peekedString: String? = null

    // Collects the decoded text of strings that contain escapes.
    @JvmField
    val buffer = StringBuilder()

    abstract fun currentText(): String

    abstract fun skipWhitespace(): Int

    abstract fun ensureIndex(i: Int): Int

    abstract fun expect(c: Char)

    abstract fun consumeComma(): Boolean

    abstract fun consumeIfKey(keyToMatch: String, get: Boolean): String?

    abstract fun isValueStart(): Boolean

    abstract fun readQuotedString(): String

    // Consumes the next token and returns its class.
    abstract fun peekToken(): Byte

    // Class of the next token, without consuming it.
    fun nextTokenClass(): Byte {
        val p = skipWhitespace()
        val text = currentText()
        return if (p == -1 || p >= text.length) 10 else charToTokenClass(text[p])
    }

    /**
     * Reads the next string and keeps it as peekedString. Lenient reading also takes an unquoted
     * string. Returns null when no string comes next.
     */
    fun readStringValue(lenient: Boolean): String? {
        val token = nextTokenClass()
        val s = if (lenient) {
            if (token != 1.toByte() && token != 0.toByte()) return null
            skipStringLenient()
        } else {
            if (token != 1.toByte()) return null
            readString()
        }
        peekedString = s
        return s
    }

    fun readString(): String {
        val peeked = peekedString ?: return readQuotedString()
        peekedString = null
        return peeked
    }

    // Reads a quoted string, or an unquoted run of characters of class 0.
    fun skipStringLenient(): String {
        val peeked = peekedString
        if (peeked != null) {
            peekedString = null
            return peeked
        }
        val text = currentText()
        val start = skipWhitespace()
        if (start == -1 || start >= text.length) syntaxError("EOF", start)
        val token = charToTokenClass(text[start])
        if (token == 1.toByte()) return readString()
        if (token != 0.toByte()) syntaxError("Expected beginning of the string, but got ${text[start]}")

        var end = start
        while (end < text.length && charToTokenClass(text[end]) == 0.toByte()) end++
        position = end
        return text.substring(start, end)
    }

    // Reads the four hex digits from start into buffer as one char; returns the index after them.
    fun parseHex(source: CharSequence, start: Int): Int {
        if (start + 4 > source.length) syntaxError("Unexpected EOF during unicode escape", start)
        var code = 0
        for (i in start until start + 4) {
            val digit = Character.digit(source[i], 16)
            if (digit == -1) syntaxError("Invalid toHexChar char '${source[i]}' in unicode escape", i)
            code = code shl 4 or digit
        }
        buffer.append(code.toChar())
        return start + 4
    }

    // Appends the text from..to to buffer and returns the whole decoded string, leaving buffer empty.
    fun decodeEscaped(from: Int, to: Int): String {
        buffer.append(currentText(), from, to)
        val s = buffer.toString()
        buffer.setLength(0)
        return s
    }

    fun unexpectedChar(expected: Char): Nothing = fail(charToTokenClass(expected))

    // Reports that a token of class expectedToken was expected where the current character is.
    fun fail(expectedToken: Byte, wasConsumed: Boolean = true): Nothing {
        val expected = when (expectedToken) {
            1.toByte() -> "quotation mark '\"'"
            4.toByte() -> "comma ','"
            5.toByte() -> "colon ':'"
            6.toByte() -> "start of the object '{'"
            7.toByte() -> "end of the object '}'"
            8.toByte() -> "start of the array '['"
            9.toByte() -> "end of the array ']'"
            10.toByte() -> "end of the input"
            else -> "valid token"
        }
        val text = currentText()
        val at = if (wasConsumed && position > 0) position - 1 else position
        val had = if (position == text.length || at < 0) "EOF" else text[at].toString()
        syntaxError("Expected $expected, but had '$had' instead", at)
    }

    fun syntaxError(message: String, at: Int = position): Nothing =
        throw jsonDecodingException(currentText(), at, message)
}

// Escape letter after a backslash -> the character it stands for; 0 where there is none.
internal object EscapeChars {
    @JvmField
    val table = CharArray('u'.code)

    init {
        table['b'.code] = '\b'
        table['t'.code] = '\t'
        table['n'.code] = '\n'
        table['f'.code] = '\u000C'
        table['r'.code] = '\r'
        table['/'.code] = '/'
        table['"'.code] = '"'
        table['\\'.code] = '\\'
    }
}

internal fun charToTokenClass(c: Char): Byte = when (c) {
    '"' -> 1
    '\\' -> 2
    ' ', '\n', '\r', '\t' -> 3
    ',' -> 4
    ':' -> 5
    '{' -> 6
    '}' -> 7
    '[' -> 8
    ']' -> 9
    else -> if (c.code <= 0x20) Byte.MAX_VALUE else 0
}
