package app.feed3;

import app.fensatro.profile.TournamentCalendarCache;

/**
 * Holds a shared tournament calendar cache instance.
 */
public final class SingletonHolder extends TournamentCalendarCache {

    /**
     * Shared static field. Nothing in this class assigns it.
     */
    public static TournamentCalendarCache calendarCache;

    protected SingletonHolder() {
        // Passes null to the superclass.
        super(null);
    }
}
