package datetime;

import static org.threeten.bp.temporal.ChronoUnit.SECONDS;

import androidx.annotation.NonNull;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public final class DateTimeFormatUtils {
    //Displays time which has elapsed since the given epoch seconds
    public static String timeAgoFromEpoch(Long epochSeconds) {
        // Null gives an empty string. A timestamp in the future gives negative seconds, which fall
        // into the seconds branch of formatTimeAgo.
        if (epochSeconds == null) {
            return "";
        } else {
            // Create an Instant from the epoch time
            long epochMilliSeconds = epochSeconds * 1000L;
            // Converts seconds to milliseconds, e.g. 1700 becomes 1700000.
            Instant instant = Instant.ofEpochMilli(epochMilliSeconds);

            // Convert the Instant to a LocalDateTime
            LocalDateTime expiryTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
            LocalDateTime currentTime = LocalDateTime.now();

            long currTime = currentTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

            // Integer division below truncates toward zero, so a 1999 ms gap counts as 1 second.
            long differenceTime = currTime - epochMilliSeconds;

            // Calculate the time period between now and expiryTime in seconds
            long seconds = (differenceTime) / 1000;

            return formatTimeAgo(expiryTime, seconds);
        }
    }
    //Time zone of date is UTC so we must convert to local time
    public static String timeAgo(LocalDateTime dateTime){
        // The input is read as a UTC wall-clock time and shifted to the system zone before being
        // compared with local now, e.g. 12:00 UTC becomes 13:00 at UTC+1.
        if (dateTime == null){
            return "";
        } else {
            LocalDateTime currentTime = LocalDateTime.now();
            LocalDateTime localDateTime = dateTime
                    .toInstant(ZoneOffset.UTC)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime();

            long seconds = SECONDS.between(localDateTime, currentTime);
            return formatTimeAgo(localDateTime, seconds);
        }
    }

    @NonNull
    public static String formatTimeAgo(LocalDateTime localDateTime, long seconds) {
        // Bounds are inclusive: 60 gives "60 Secs ago", 61 gives "1 Min ago", 3600 gives "60 Mins
        // ago", 86400 gives "24 Hours ago". Only past a day is localDateTime read, for its
        // localized date and time.
        if (seconds <= 60) {
            return seconds + " Secs ago";
        } else if (seconds <= 3600) { // Less than or equal to 60 minutes
            int minutes = (int) (seconds / 60);
            return minutes + (minutes != 1 ? " Mins ago" : " Min ago");
        } else if (seconds <= 86400) { // Less than or equal to 24 hours
            int hours = (int) (seconds / 3600);
            return hours + (hours != 1 ? " Hours ago" : " Hour ago");
        } else {
            // Format date and time using DateTimeFormatter
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
            DateTimeFormatter timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
            return localDateTime.format(dateFormatter) + " at " + localDateTime.format(timeFormatter);
        }
    }
    /**
     * Null gives an empty string. Once now is past the expiry, "Poll Ended" replaces any count.
     */
    public static String timeRemaining(Long epochSeconds){
        if (epochSeconds == null) {
            return "";
        } else  {
            // Create an Instant from the epoch time
            long epochMilliSeconds = epochSeconds * 1000L;
            LocalDateTime currentTime = LocalDateTime.now();
            long currTime = currentTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            Instant instant = Instant.ofEpochMilli(epochMilliSeconds);

            // Convert the Instant to a LocalDateTime
            LocalDateTime expiryTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());

            if(currentTime.isAfter(expiryTime)){
                return "Poll Ended";
            } else {
                long remainingMilliSeconds = epochMilliSeconds - currTime;
                // Calculate the time period between now and expiryTime in seconds
                long seconds = remainingMilliSeconds/1000;

                // Same inclusive bounds as formatTimeAgo, so 3600 seconds shows as 60 Mins
                // remaining.
                if (seconds <= 60) {
                    return seconds + " Secs remaining";
                } else if (seconds <= 3600) { // Less than or equal to 60 minutes
                    int minutes = (int) (seconds / 60);
                    return minutes + (minutes != 1 ? " Mins remaining" : " Min remaining");
                } else if (seconds <= 86400) { // Less than or equal to 24 hours
                    int hours = (int) (seconds / 3600);
                    return hours + (hours != 1 ? " Hours remaining" : " Hour remaining");
                } else {
                    // Whole days only: 90000 seconds gives 1 Day remaining.
                    int days = (int) (seconds / 86400); // Convert seconds to days
                    return days + (days != 1 ? " Days remaining" : " Day remaining");
                }
            }
        }
    }

    /**
     * Wall-clock time of the instant in the device's zone. Null in gives null out.
     */
    public static LocalDateTime fromEpochSecondsSystem(Long epochSeconds) {
        if (epochSeconds == null) {
            return null;
        } else {
            return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDateTime();
        }
    }

    /**
     * Same as above, but the wall-clock time is in UTC whatever the device zone.
     */
    public static LocalDateTime fromEpochSecondsUtc(Long epochSeconds) {
        if (epochSeconds == null) {
            return null;
        } else {
            return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.of("UTC")).toLocalDateTime();
        }
    }

    public static LocalDateTime parseDoubleTimestamp(Double timestamp) {
        if (timestamp == null) {
            return null;
        }
        try {
            // The cast drops the fraction, so 12.9 becomes 12. Values beyond Instant's range throw
            // and are returned as null.
            return fromEpochSecondsSystem((long) timestamp.doubleValue());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
