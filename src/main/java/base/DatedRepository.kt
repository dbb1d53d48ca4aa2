package base

import app.fensatro.model.TimestampedValue
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Base of repositories that load lists per date (MatchRepository3).
 */
abstract class DatedRepository {
    companion object {
        /**
         * The day of the given time as the key its per-date list is stored under, e.g. 2024-08-10
         * 15:00 UTC gives "2024-08-10". A null time has no key.
         */
        @JvmStatic
        fun toDateKey(time: ZonedDateTime?): TimestampedValue? =
            time?.let { TimestampedValue(it.format(DateTimeFormatter.ISO_LOCAL_DATE), it) }
    }
}
