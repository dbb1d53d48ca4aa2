package app.content

import app.fensatro.model.ResponseMessage

/**
 * Mapping function that sorts a list in place and returns it.
 */
object SortedListMapper : (Any?) -> Any? {
    override fun invoke(list: Any?): List<ResponseMessage>? {
        val messages = list as MutableList<ResponseMessage>
        // Sorts the passed list in place, so the caller's list is reordered too.
        messages.sortWith(MatchRepository.MatchDateComparator())
        return messages
    }
}
