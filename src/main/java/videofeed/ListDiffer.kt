/*
 * Decides whether two lists hold equal content by serialising each to JSON with Gson and comparing
 * the texts case-sensitively, so element order counts.
 */
package videofeed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ListDiffer : (List<Any?>, List<Any?>) -> Boolean {
    override fun invoke(list: List<Any?>, list2: List<Any?>): Boolean {
        return Gson().toJson(
                list, object : TypeToken<List<Any?>>() {}.rawType
            ).equals(Gson().toJson(
                list2, object : TypeToken<List<Any?>>() {}.rawType
            ), false
        )
    }
}
