package app.feed3;

import android.content.Context;

import app.fensatro.profile.BaseCache;

/**
 * Base cache created without a context.
 */
public final class NewsSingleton extends BaseCache {
    public static NewsSingleton instance;

    /**
     * Protected in a final class, so only code in app.feed3 can construct it.
     */
    protected NewsSingleton() {
        super(null);
    }

    /**
     * With the app context, for the video platform requests (session key, playback session and
     * entry search), which check the connection and build their clients from it.
     */
    public NewsSingleton(Context context) {
        super(context);
    }
}
