package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

/**
 * Maps any metaconfiguration emission to the repository's current default identity provider,
 * ignoring its argument, or "none" when the feed or value is null.
 */
class DefaultProviderFunction(val source: MetaconfigRepository) : Function1<MetaconfigurationFeed, String> {
    override fun invoke(it: MetaconfigurationFeed): String {
        return source.metaconfigFeed?.default_identity_provider ?: "none"
    }
}
