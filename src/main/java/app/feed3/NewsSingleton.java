package app.feed3;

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
}
