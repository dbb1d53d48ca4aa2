package dateutils

import app.fensatro.model.TimestampedValue
import base.DatedRepository
import org.threeten.bp.ZonedDateTime

/**
 * This time's day as the key of its per-date match list (DatedRepository.toDateKey), with the time
 * kept alongside.
 */
fun ZonedDateTime.toTimestamped(): TimestampedValue = DatedRepository.toDateKey(this)!!
