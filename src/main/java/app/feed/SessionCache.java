package app.feed;

import subjects.ResultCallback;

/**
 * Base of the session-long watchers: statusSubject carries the latest status code a watcher has
 * worked out (FixtureListWatcher: the state of the current match).
 */
public class SessionCache {

    public final ResultCallback<Integer> statusSubject = new ResultCallback<>();
}
