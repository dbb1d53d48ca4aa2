package app.util

/** The items sorted by the comparator, as a new list (a stable sort). */
fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

/** A new list of the items in their order. */
fun <T> toList(items: Iterable<T>): List<T> = items.toList()

/** A new ArrayList of the items in their order. */
fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
