package textformat

/**
 * Capitalises the first letter of every word and leaves the other letters as they are:
 * "lineman 1" gives "Lineman 1", "fourth official" gives "Fourth Official".
 */
object CapitalizeText {
    @JvmStatic
    fun capitalize(text: String?): String =
        (text ?: "").split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }
}
