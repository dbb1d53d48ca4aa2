package analyticsevents

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.google.gson.GsonBuilder
import java.io.File

/**
 * Reads a stored analytics event file; an unreadable or broken file gives null.
 */
class EventReader {

    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    fun readEvent(file: File): CcaEventData? =
        try {
            gson.fromJson(file.readText(Charsets.UTF_8), CcaEventData::class.java)
        } catch (e: Exception) {
            null
        }
}
