@file:JvmName("DateFormats")

package app.dates

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.Locale

/**
 * Feed dates are UTC wall-clock times; they are shown in the device's zone.
 */
private fun LocalDateTime.toDeviceZone(): LocalDateTime =
    atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

/**
 * The day in the device's zone in the given localized style, e.g. "10 August 2024" for LONG. Null
 * gives an empty string.
 */
fun LocalDateTime?.formatLocalDate(style: FormatStyle): String {
    if (this == null) return ""
    return toDeviceZone().format(DateTimeFormatter.ofLocalizedDate(style))
}

/**
 * The time of day in the device's zone as hours and minutes, e.g. "15:00". Null gives null.
 */
fun LocalDateTime?.formatLocalTime(): String? {
    if (this == null) return null
    return toDeviceZone().format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()))
}

/**
 * The short day label of a match card, e.g. "Sat 10 Aug". Null gives an empty string.
 */
fun LocalDateTime?.formatMatchDay(): String {
    if (this == null) return ""
    return toDeviceZone().format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault()))
}

/**
 * The long date label, e.g. "10 August 2024". Null gives an empty string.
 */
fun LocalDateTime?.formatLongDate(): String = formatLocalDate(FormatStyle.LONG)

/**
 * The kick-off label, e.g. "15:00". Null gives an empty string.
 */
fun LocalDateTime?.formatKickOff(): String = formatLocalTime() ?: ""
