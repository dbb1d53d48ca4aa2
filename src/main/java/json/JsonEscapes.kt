/*
 * Builds a table of JSON escape sequences indexed by character code and uses it to write a string
 * as a quoted JSON literal. writeEscapedString appends each run of plain characters in one step
 * and inserts the table entry wherever a character has one. Both tables are filled once, in init.
 */
package json

internal object JsonEscapes {
    @JvmField
    val escapes: Array<String?>
    private val decodingTable: ByteArray

    @JvmStatic
    fun writeEscapedString(value: String, builder: StringBuilder) {
        builder.append('\"')

        var lastNonSpecial = 0
        for (i in value.indices) {
            val c = value[i]
            // Codes 93 and above are never escaped, because the table ends just past the backslash
            // (92).
            if (c.toInt() >= escapes.size || escapes[c.toInt()] == null) continue
            builder.append(value, lastNonSpecial, i)
            builder.append(escapes[c.toInt()])
            lastNonSpecial = i + 1
        }

        // lastNonSpecial is non-zero exactly when some character was escaped; otherwise the whole
        // value is appended unchanged.
        if (lastNonSpecial != 0) {
            builder.append(value, lastNonSpecial, value.length)
        } else {
            builder.append(value)
        }

        builder.append('\"')
    }

    @JvmStatic
    fun parseBoolean(s: String): Boolean? {
        // Comparison ignores case, so TRUE and False are accepted; any other text yields null.
        if (s.equals("true", true)) return true
        if (s.equals("false", true)) return false
        return null
    }

    @JvmStatic
    fun hexDigit(i: Int): Char {
        var r = i and 0xF
        // Example: 11 becomes 11 + ('a' - 10), which is 'b'.
        r += if (r < 10) '0'.code else ('a'.code - 10)
        return r.toChar()
    }

    init {
        val tmp = arrayOfNulls<String>(93)
        for (i in 0..31) {
            tmp[i] = "\\u" + hexDigit(i shr 12) + hexDigit(i shr 8) + hexDigit(i shr 4) + hexDigit(i)
        }

        tmp['\"'.code] = "\\\""
        tmp['\\'.code] = "\\\\"
        tmp['\t'.code] = "\\t"
        tmp[0x8] = "\\b"
        tmp['\n'.code] = "\\n"
        tmp['\r'.code] = "\\r"
        tmp[0xC] = "\\f"

        escapes = tmp

        // 1 for \u-escaped control chars, the escape letter for short escapes, 0 otherwise
        decodingTable = ByteArray(tmp.size) { i ->
            tmp[i]?.let { if (it.length == 2) it[1].code.toByte() else 1.toByte() } ?: 0.toByte()
        }
    }
}
