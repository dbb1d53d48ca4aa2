package enums

import java.io.Serializable

/**
 * Serialized form of [EnumEntriesList]: keeps only the enum class and
 * rebuilds the entries from its constants when deserialized.
 */
class EnumEntriesSerializer<E : Enum<E>>(entries: Array<E>) : Serializable {
    /**
     * Read from the array's component type, so an empty array still yields the class.
     */
    val enumClass: Class<E> = @Suppress("UNCHECKED_CAST") (entries.javaClass.componentType!! as Class<E>)
    private fun readResolve(): Any = EnumEntriesList(enumClass.enumConstants)
}
