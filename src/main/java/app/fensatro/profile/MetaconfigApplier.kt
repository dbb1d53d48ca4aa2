/*
 * Copies a metaconfiguration feed into a MetaconfigRepository: the feed itself, its crest version
 * and the non-null codes of its own teams.
 */
package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

class MetaconfigApplier(val owner: MetaconfigRepository) : Function1<MetaconfigurationFeed, Unit> {
    override fun invoke(it: MetaconfigurationFeed) {
        owner.metaconfigFeed = it
        owner.crestVersion = owner.metaconfigFeed?.crest_version
        var codes: Array<String>? = null
        owner.metaconfigFeed?.ourTeams?.let {ourTeams ->
            val localCodes = ourTeams.mapNotNull {
                it.code
            }
            codes = localCodes.toTypedArray()
        }
        // teamCodes keeps its previous value when the feed has no ourTeams list; an empty ourTeams
        // list replaces it with an empty array.
        codes?.let { owner.teamCodes = it }
    }
}
