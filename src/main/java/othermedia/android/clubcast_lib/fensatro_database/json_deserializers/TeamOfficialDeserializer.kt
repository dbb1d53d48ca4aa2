/*
 * Reads JSON holding either one team-official object or an array of them and always returns a
 * list, so both shapes fill the same List<TeamOfficial> field. Writing passes the list to Gson as
 * a raw List, and a null list is written as JSON null.
 */
package othermedia.android.clubcast_lib.fensatro_database.json_deserializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.TeamOfficial

class TeamOfficialDeserializer : TypeAdapter<List<TeamOfficial>>() {

    var gson: Gson = GsonBuilder().create()

    override fun read(reader: JsonReader): List<TeamOfficial>? {
        val officialsList = mutableListOf<TeamOfficial>()

        // Any other token, such as a JSON null or a string, adds nothing to the list, so the
        // method ends up returning null.
        when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                val official = gson.fromJson<TeamOfficial>(reader, TeamOfficial::class.java)
                officialsList.add(official)
            }
            JsonToken.BEGIN_ARRAY -> {
                reader.beginArray()
                while (reader.hasNext()) {
                    val official = gson.fromJson<TeamOfficial>(reader, TeamOfficial::class.java)
                    officialsList.add(official)
                }
                reader.endArray()
            }
            else -> { }
        }
        // An empty array gives null rather than an empty list, so [] and a missing value are read
        // the same way.
        return if (officialsList.isEmpty()) {
            null
        } else officialsList
    }

    override fun write(writer: JsonWriter?, value: List<TeamOfficial>?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        gson.toJson(value, List::class.java, writer)
    }
}
