/*
 * Receives metaconfiguration feeds, stores side data from each one and then forwards the feed to a
 * Subject. The tournament calendars of each feed go into the shared TournamentCalendarCache under
 * its calendarLock. The app configuration is saved as JSON in preferences. Completion and errors
 * pass straight through to the Subject.
 */
package app.fensatro.profile

import com.google.gson.Gson
import imageloading.PrefsHelper
import app.util2.JsonObjectTypeToken
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

class MetaconfigObserver(val callback: io.reactivex.subjects.Subject<MetaconfigurationFeed>, val repository: MetaconfigRepository) : io.reactivex.Observer<MetaconfigurationFeed> {
    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

    }

    override fun onNext(metaConfigurationFeed: MetaconfigurationFeed) {
        // Calendars without an external id are skipped, as is all of this when the cache is null.
        // A later calendar with the same id replaces the earlier entry.
        metaConfigurationFeed.tournamentCalendars?.forEach { tournamentCalendar ->
            tournamentCalendar.fieldCcExternalId?.let { id ->
                repository.cache?.let { cache ->
                    synchronized(cache.calendarLock) {
                        TournamentCalendarCache.toTournamentCalendar(tournamentCalendar)?.let {
                            cache.calendarsById.put(id, it)
                        }
                    }
                }
            }
        }
        val prefsKey = "AppConfigurationKey"
        val context = repository.context
        val appConfiguration = metaConfigurationFeed.appConfiguration
        if (appConfiguration != null) {
            // If Gson serialization throws, "{}" is stored instead and overwrites any
            // configuration saved earlier under the same key.
            val json = try {
                Gson().toJson(
                    appConfiguration,
                    JsonObjectTypeToken().type
                )
            } catch (ex: Exception) {
                "{}"
            }
            PrefsHelper.putString(context, prefsKey, json)
        }
        // The feed is forwarded only after the cache and preferences are updated, so a subscriber
        // to the subject reading them on this thread sees the new values.
        callback.onNext(metaConfigurationFeed)
    }

    override fun onComplete() {
        callback.onComplete()
    }

    override fun onError(e: Throwable) {
        callback.onError(e)
    }
}
