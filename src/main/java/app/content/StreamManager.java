/*
 * Lazy process-wide holder of the shared MatchRepository: getInstance creates the manager on first
 * use, and the constructor creates MatchRepository.instance if it is absent.
 */
package app.content;

import android.content.Context;

import app.feed3.MatchRepository;

public final class StreamManager {

    public static StreamManager instance;
    public final MatchRepository store;


    public StreamManager(Context context) {
        if (MatchRepository.instance == null) {
            synchronized (MatchRepository.class) {
                if (MatchRepository.instance == null) {
                    MatchRepository.instance = new MatchRepository(context);
                }
            }
        }
        this.store = MatchRepository.instance;
    }

    public static StreamManager getInstance(Context context) {
        // The second null check inside the lock stops two first callers from each building a
        // manager.
        if (instance == null) {
            synchronized (StreamManager.class) {
                if (instance == null) {
                    instance = new StreamManager(context);
                }

            }
        }
        return instance;
    }

}
