/*
 * Treats two metaconfiguration feeds as equal when their seasonStart values are equal, ignoring
 * every other field.
 */
package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

object SeasonStartComparator: (MetaconfigurationFeed, MetaconfigurationFeed) -> Boolean {
	override fun invoke(p1: MetaconfigurationFeed, p2: MetaconfigurationFeed): Boolean {
		return p1.seasonStart == p2.seasonStart
	}

}
