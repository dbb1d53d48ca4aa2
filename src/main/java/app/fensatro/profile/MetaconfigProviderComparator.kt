package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

/**
 * Treats two metaconfiguration feeds as the same when their default_identity_provider values are
 * equal, two nulls included, ignoring every other field.
 */
object MetaconfigProviderComparator : Function2<MetaconfigurationFeed, MetaconfigurationFeed, Boolean> {
    override fun invoke(p1: MetaconfigurationFeed, p2: MetaconfigurationFeed): Boolean {
        return p1.default_identity_provider == p2.default_identity_provider
    }
}
