/*
 * Treats two profile feeds as equal when Gson serializes them to identical JSON text, so every
 * serialized field must match.
 */
package app.fensatro.profile

import com.google.gson.Gson
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import app.feed3.FeedRepository

class ProfileJsonComparator(val repository: FeedRepository) : (ClubCastProfileFeed, ClubCastProfileFeed) -> Boolean {
    override fun invoke(first: ClubCastProfileFeed, second: ClubCastProfileFeed): Boolean {
        val json1 = Gson().toJson(first)
        val json2 = Gson().toJson(second)
        return (json1 == json2)
    }
}
