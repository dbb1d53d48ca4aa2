package videofeed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import r6.m_2

/**
 * Serializes both lists with Gson and passes the two JSON strings to the comparison.
 */
object ListDiffer : (List<Any?>, List<Any?>) -> Boolean {
    override fun invoke(list: List<Any?>, list2: List<Any?>): Boolean {
        return m_2.I(
            Gson().toJson(
                list, object : TypeToken<List<Any?>>() {}.rawType
            ), Gson().toJson(
                list2, object : TypeToken<List<Any?>>() {}.rawType
            ), false
        )
    }
}
