package textformat

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * The dates the cards and profiles show. Match times are held in UTC and shown in the device's
 * zone; calendar dates (birth, debut, signing) are shown as they are. A missing date gives "".
 */
object DateText {
    private val DAY = DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.UK)
    private val LONG_DATE = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK)
    private val TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.UK)

    /** A match's day, e.g. "Sat 10 Aug 2024". */
    @JvmStatic
    fun day(utc: LocalDateTime?): String = utc?.let { local(it).format(DAY) } ?: ""

    /** A match's kick-off time, e.g. "15:00". */
    @JvmStatic
    fun time(utc: LocalDateTime?): String = utc?.let { local(it).format(TIME) } ?: ""

    /** A calendar date written out, e.g. "10 August 1995". */
    @JvmStatic
    fun longDate(date: LocalDateTime?): String = date?.format(LONG_DATE) ?: ""

    private fun local(utc: LocalDateTime) =
        utc.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault())
}
