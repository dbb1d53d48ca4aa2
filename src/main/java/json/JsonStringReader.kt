/*
 * Reads JSON tokens directly from an in-memory String through a single cursor, position, where -1
 * means the input is exhausted. Only space, newline, carriage return and tab count as whitespace.
 * peekToken and expect consume the character they look at, and skipWhitespace and isValueStart
 * only move past whitespace. consumeIfKey restores the cursor, so it acts as pure lookahead.
 * readQuotedString slices the source directly unless a backslash appears, in which case it decodes
 * through the inherited buffer.
 */
package json

internal class JsonStringReader(
    val source: String
) : AbstractJsonReader() {

    override fun currentText(): String = source

    /**
     * Returns -1 unchanged once the input is exhausted; otherwise the result may equal
     * source.length when only whitespace remains.
     */
    override fun skipWhitespace(): Int {
        val cur = position
        if (cur == -1) return cur

        var p = cur
        while (p < source.length) {
            when (source.get(p)) {
                ' ', '\n', '\r', '\t' -> p++
                else -> break
            }
        }

        position = p
        return p
    }

    override fun ensureIndex(i: Int): Int = if (i >= source.length) -1 else i

    override fun expect(c: Char) {
        if (position == -1) unexpectedChar(c)

        // A non-whitespace character other than c is reported after position has already moved
        // past it.
        while (position < source.length) {
            when (source.get(position++)) {
                ' ', '\n', '\r', '\t' -> continue
                c -> return
                else -> unexpectedChar(c)
            }
        }

        // Only whitespace was left, so the cursor is marked exhausted before the error is
        // reported.
        position = -1
        unexpectedChar(c)
    }

    override fun consumeComma(): Boolean {
        val cur = skipWhitespace()
        // At the end of input nothing is consumed; a character other than a comma is left in place
        // for the caller.
        if (cur == source.length || cur == -1) return false
        return if (source.get(cur) == ',') {
            position++
            true
        } else {
            false
        }
    }

    /**
     * The finally block restores position and clears peekedString on every path, exceptions
     * included, so the caller sees no change. The result is the string read after the key, and
     * only when the key equals keyToMatch and the next token has code 5; otherwise it is null.
     */
    override fun consumeIfKey(keyToMatch: String, get: Boolean): String? {
        val current = position

        return try {
            val peek = peekToken()
            if (peek != 6.toByte() || readStringValue(get) != keyToMatch) return null

            // consume the key
            peekedString = null

            val firstPeeked = peekToken()
            if (firstPeeked != 5.toByte()) return null

            readStringValue(get)
        } finally {
            position = current
            peekedString = null
        }
    }

    override fun isValueStart(): Boolean {
        if (position == -1) return false
        var p = position
        while (p < source.length) {
            when (source.get(p)) {
                ' ', '\n', '\r', '\t' -> p++
                else -> {
                    position = p
                    // The cursor stays on that character, so a closing bracket, colon or comma is
                    // left for the next read.
                    return (source.get(p) !in "}]:,")
                }
            }
        }

        position = p
        return false
    }

    override fun readQuotedString(): String {
        expect('"')

        val start = position
        // This quote may itself be escaped; the scan below only checks whether a backslash comes
        // before it.
        val end = source.indexOf('"', start)

        if (end == -1) {
            skipStringLenient()
            fail(1, false)
        }

        var currentPosition = start
        while (currentPosition < end) {
            when (source[currentPosition]) {
                '\\' -> {
                    // escapes present: decode through the buffer up to the unescaped closing quote
                    var usedBackslash = false
                    var i = start
                    // Example: for the content a\"b, indexOf stops at the escaped quote. This loop
                    // copies a, handles the escape, and stops only at the unescaped closing quote
                    // after b.
                    while (source[currentPosition] != '\"') {
                        if (source[currentPosition] == '\\') {
                            // i marks the start of the plain run not yet copied, which is flushed
                            // before each escape.
                            buffer.append(currentText(), i, currentPosition)
                            currentPosition = ensureIndex(currentPosition + 1)
                            if (currentPosition == -1) syntaxError("Expected escape sequence to continue, got EOF")

                            var escapeIndex = currentPosition + 1
                            var escapedValue = source[currentPosition]

                            if (escapedValue == 'u') {
                                escapeIndex = parseHex(source, escapeIndex)
                            } else {
                                // Only escape letters below 'u' are looked up, so \x is rejected,
                                // as is any letter whose table entry is zero.
                                val mapped = if (escapedValue < 'u') EscapeChars.table[escapedValue.code] else 0.toChar()
                                if (mapped == 0.toChar()) syntaxError("Invalid escaped char '$escapedValue'")
                                escapedValue = mapped
                                buffer.append(escapedValue)
                            }

                            i = ensureIndex(escapeIndex)
                            if (i == -1) syntaxError("Unexpected EOF", i)
                        } else {
                            // Plain characters are skipped without copying; reaching the end of
                            // the source before a closing quote is an EOF error.
                            currentPosition += 1
                            if (currentPosition < source.length) continue
                            buffer.append(currentText(), i, currentPosition)
                            i = ensureIndex(currentPosition)
                            if (i == -1) syntaxError("Unexpected EOF", i)
                        }

                        currentPosition = i
                        usedBackslash = true
                    }

                    val s = if (usedBackslash) {
                        decodeEscaped(i, currentPosition)
                    } else {
                        currentText().subSequence(i, currentPosition).toString()
                    }

                    position = currentPosition + 1
                    return s
                }

                else -> currentPosition++
            }
        }

        // Fast path: there is no backslash before the first quote, so the content is a plain
        // substring and the cursor moves past the quote.
        position = end + 1
        return source.substring(start, end)
    }

    override fun peekToken(): Byte {
        while (true) {
            // An exhausted cursor and the end of the source both yield code 10.
            if (position == -1) return 10
            if (position >= source.length) break

            // token class of the character, 3 marks whitespace
            val tokenClass = charToTokenClass(source.get(position++))
            if (tokenClass != 3.toByte()) return tokenClass
        }

        return 10
    }
}
