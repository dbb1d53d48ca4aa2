package textformat

import java.util.Locale

/**
 * Upper-cases the first letter of a label, e.g. "half time" gives "Half time".
 */
object CapitalizeText {
    @JvmStatic
    fun capitalize(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
