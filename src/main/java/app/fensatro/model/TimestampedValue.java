package app.fensatro.model;

import org.threeten.bp.ZonedDateTime;

/**
 * Represents a value that is timestamped in specific timezone.
 */
@Deprecated
public final class TimestampedValue {
    public final String name;
    /**
     * ZonedDateTime keeps the zone, so equal instants can still have different fields.
     */
    public final ZonedDateTime timestamp;

    public TimestampedValue(final String name, final ZonedDateTime timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
