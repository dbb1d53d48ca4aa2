/*
 * contains and indexOf check only the slot at the element's ordinal, which relies on entries being
 * in ordinal order; serialization swaps in EnumEntriesSerializer.
 */
package enums

import java.io.Serializable

/**
 * Immutable list backed by the values array of the enum type [T].
 */
class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), Serializable {
    private fun writeReplace(): Any = EnumEntriesSerializer<T>(entries)
    
    /**
     * getOrNull turns an ordinal past the end into false instead of an exception.
     */
    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) == element
    
    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }
    
    override val size: Int
        get() = entries.size
    
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }
    
    /**
     * Enum constants are unique, so the first index found is also the last.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
