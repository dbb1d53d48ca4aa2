/*
 * Builds a feed cache that also holds the shared AppManager and SettingsRepository, creating each
 * singleton on first use with the given Context. The Context also goes to the superclass.
 */
package app.content;

import android.content.Context;

import app.fensatro.profile.FeedCache;
import app.feed3.SettingsRepository;
import app.session.AppManager;

public final class AppCache extends FeedCache
{

    public static AppCache instance;

    public final SettingsRepository fixtureCache;
    public final AppManager mediaCache;

    public AppCache(Context context)
    {
        super(context);

        // The null check is repeated under the class lock, so only one thread builds the instance
        // when several race here.
        if (AppManager.instance == null) {
            synchronized (AppManager.class) {
                if (AppManager.instance == null) {
                    AppManager.instance = new AppManager(context);
                }
            }
        }
        this.mediaCache = AppManager.instance;

        if (SettingsRepository.instance == null) {
            synchronized (SettingsRepository.class) {
                if (SettingsRepository.instance == null) {
                    SettingsRepository.instance = new SettingsRepository(context);
                }
            }
        }
        this.fixtureCache = SettingsRepository.instance;
    }
}
