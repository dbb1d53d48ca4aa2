/*
 * Per-key time throttling for feed requests. shouldFetch and shouldCheck each compare the current
 * time with a timestamp stored for the key and answer whether the call falls inside a fixed
 * window, 12 s for fetches and 5 s for checks. A new timestamp is recorded only when the window
 * has passed or none is stored. fetchLock guards fetch times and checkLock guards check times; the
 * clear methods drop a key so the next call is treated as a first one. Every method switches on
 * mode, but both branches run the same code.
 */
package app.fensatro.profile;

import android.content.Context;
import android.util.ArrayMap;

import java.util.Calendar;

/**
 * FeedCache
 * <p/>
 * Holds the times at which keys were last fetched or checked,
 * so that repeated fetches within a short period can be skipped
 */
public class FeedCache {

    /**
     * Last allowed fetch per key, in epoch milliseconds; every access to this map happens inside
     * fetchLock.
     */
    public final ArrayMap<String, Long> fetchTimes;
    /**
     * Last recorded check per key, in epoch milliseconds, written by shouldCheck or putCheckTime.
     */
    public final ArrayMap<String, Long> checkTimes;
    public final Context context;
    /**
     * Java monitors are reentrant, so shouldFetch can hold fetchLock while calling getFetchTime
     * and putFetchTime, which take it again.
     */
    public final Object fetchLock = new Object();
    public final Object checkLock = new Object();
    public final int mode;

    public FeedCache(Context context) {
        this(context, 0);
    }

    public FeedCache(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        this.fetchTimes = new ArrayMap<>(0);
        this.checkTimes = new ArrayMap<>(0);
    }

    // false while the key was fetched within the last 12 seconds
    public final boolean shouldFetch(String key) {
        switch (mode) {
            case 0:
                Calendar today = Calendar.getInstance();
                // The whole test-and-record runs under one lock, so two threads asking for the
                // same key cannot both get true inside one window.
                synchronized (fetchLock) {
                    if (today != null) {
                        today = Calendar.getInstance();
                        // A key with no stored time is allowed at once, and its time is recorded
                        // below.
                        if (fetchTimes.containsKey(key)) {
                            Calendar next = Calendar.getInstance();
                            // containsKey is tested first because setTimeInMillis takes a long,
                            // and unboxing a null Long would throw.
                            next.setTimeInMillis(getFetchTime(key));
                            // Example: a last fetch at 100000 ms gives a window end of 112000. A
                            // call at 110000 returns false, and so does one at exactly 112000,
                            // since the comparison is then equal. A call at 112001 returns true
                            // and stores 112001.
                            next.add(Calendar.SECOND, 12);
                            // A refused call leaves the stored time unchanged, so the window
                            // counts from the last allowed fetch, not from the latest request.
                            if (next.compareTo(today) >= 0)
                                return false;
                        }
                    }
                    // record the fetch time
                    putFetchTime(Calendar.getInstance().getTimeInMillis(), key);
                    // The new timestamp is already stored when true is returned; clearFetchTime
                    // removes it if the next call should not wait.
                    return true;
                }
            default:
                today = Calendar.getInstance();
                synchronized (fetchLock) {
                    if (today != null) {
                        today = Calendar.getInstance();
                        if (fetchTimes.containsKey(key)) {
                            Calendar next = Calendar.getInstance();
                            next.setTimeInMillis(getFetchTime(key));
                            next.add(Calendar.SECOND, 12);
                            if (next.compareTo(today) >= 0)
                                return false;
                        }
                    }
                    // record the fetch time
                    putFetchTime(Calendar.getInstance().getTimeInMillis(), key);
                    return true;
                }
        }

    }

    // true while the key was checked within the last 5 seconds
    public final boolean shouldCheck(String key) {
        switch (mode) {
            case 0:
                Calendar today = Calendar.getInstance();
                today = Calendar.getInstance();
                // Unlike shouldFetch, this method takes no lock around the whole test; only
                // getCheckTime and putCheckTime take checkLock themselves.
                if (checkTimes.containsKey(key)) {
                    Calendar next = Calendar.getInstance();
                    next.setTimeInMillis(getCheckTime(key));
                    // Example: a first check at 0 ms returns false and stores 0. A call at 3000
                    // returns true. At 6000 the window end of 5000 has passed, so the call returns
                    // false and stores 6000.
                    next.add(Calendar.SECOND, 5);
                    if (next.compareTo(today) >= 0)
                        return true;
                }
                // record the check time
                putCheckTime(Calendar.getInstance().getTimeInMillis(), key);
                return false;
            default:
                today = Calendar.getInstance();
                today = Calendar.getInstance();
                if (checkTimes.containsKey(key)) {
                    Calendar next = Calendar.getInstance();
                    next.setTimeInMillis(getCheckTime(key));
                    next.add(Calendar.SECOND, 5);
                    if (next.compareTo(today) >= 0)
                        return true;
                }
                // record the check time
                putCheckTime(Calendar.getInstance().getTimeInMillis(), key);
                return false;
        }
    }

    /**
     * Returns null for a key that was never checked or has been cleared.
     */
    public final Long getCheckTime(String key) {
        switch (mode) {
            case 0:
                synchronized (checkLock) {
                    return checkTimes.get(key);
                }
            default:
                synchronized (checkLock) {
                    return checkTimes.get(key);
                }
        }
    }

    /**
     * Returns null for a key with no stored fetch time.
     */
    public final Long getFetchTime(String key) {
        switch (mode) {
            case 0:
                synchronized (fetchLock) {
                    return fetchTimes.get(key);
                }
            default:
                synchronized (fetchLock) {
                    return fetchTimes.get(key);
                }
        }
    }

    /**
     * Overwrites any earlier check time stored for the key.
     */
    public final void putCheckTime(long time, String key) {
        switch (mode) {
            case 0:
                synchronized (checkLock) {
                    checkTimes.put(key, time);
                }
                break;
            default:
                synchronized (checkLock) {
                    checkTimes.put(key, time);
                }
                break;
        }
    }

    /**
     * After removal, the next shouldCheck for the key returns false and records a new time.
     */
    public final void clearCheckTime(String key) {
        switch (mode) {
            case 0:
                synchronized (checkLock) {
                    checkTimes.remove(key);
                }
                break;
            default:
                synchronized (checkLock) {
                    checkTimes.remove(key);
                }
                break;
        }
    }

    /**
     * Overwrites any earlier time; shouldFetch calls this itself whenever it allows a fetch.
     */
    public final void putFetchTime(long time, String key) {
        switch (mode) {
            case 0:
                synchronized (fetchLock) {
                    fetchTimes.put(key, time);
                }
                break;
            default:
                synchronized (fetchLock) {
                    fetchTimes.put(key, time);
                }
                break;
        }
    }

    /**
     * After removal, the next shouldFetch for the key returns true.
     */
    public final void clearFetchTime(String key) {
        switch (mode) {
            case 0:
                synchronized (fetchLock) {
                    fetchTimes.remove(key);
                }
                break;
            default:
                synchronized (fetchLock) {
                    fetchTimes.remove(key);
                }
                break;
        }
    }
} // class FeedCache
