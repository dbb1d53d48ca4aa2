/*
 * Builds the icon resolver against a server URL picked from AppConfig.instance, and gives each
 * AppStore the same process-wide TournamentCalendarCache and FensaTroManager. The constructor
 * creates each shared object only if it is missing, checking once without a lock and again inside
 * it. getRepository and getConfig then return those shared objects.
 */
package app.database;

import android.content.Context;

import androidx.annotation.NonNull;

import app.fensatro.profile.TournamentCalendarCache;
import app.feed3.FensaTroManager;
import app.feed3.SingletonHolder;
import app.icons.TournamentIconResolver;

import config.AppConfig;

import environment.ServerEnvironment;

/** @noinspection FieldCanBeLocal, unused */
public final class AppStore extends TournamentIconResolver {

    public final TournamentCalendarCache primaryCache;
    public final FensaTroManager secondaryCache;

    public AppStore(final Context context) {
        // serverUrl is static because it runs before super returns, so AppConfig.instance must be
        // set before the first AppStore is built.
        super(context, serverUrl(AppConfig.instance));
        // Lazily create the shared instances with double-checked locking.
        if (SingletonHolder.calendarCache == null) {
            synchronized (TournamentCalendarCache.class) {
                if (SingletonHolder.calendarCache == null) {
                    // The inner block is entered while the same class lock is already held; Java
                    // locks are reentrant, so this does not deadlock.
                    if (TournamentCalendarCache.instance == null) {
                        synchronized (TournamentCalendarCache.class) {
                            if (TournamentCalendarCache.instance == null) {
                                TournamentCalendarCache.instance = new TournamentCalendarCache(context);
                            }
                        }
                    }
                    // Once the holder is filled, later constructions skip this whole block.
                    SingletonHolder.calendarCache = TournamentCalendarCache.instance;
                }
            }
        }
        primaryCache = SingletonHolder.calendarCache;
        // The same check-lock-check pattern gives every AppStore one shared FensaTroManager.
        if (FensaTroManager.instance == null) {
            synchronized (FensaTroManager.class) {
                if (FensaTroManager.instance == null) {
                    FensaTroManager.instance = new FensaTroManager(context);
                }
            }
        }
        secondaryCache = FensaTroManager.instance;
    }

    private static String serverUrl(final AppConfig config) {
        // Only Development selects the development URL; every other environment type falls through
        // to production.
        switch (config.environmentType) {
            case Development:
                return config.getDevelopmentUrl();
            default:
                return config.getProductionUrl();
        }
    }

    @NonNull @Override public final TournamentCalendarCache getRepository() {
        return primaryCache;
    }

    @NonNull @Override public final FensaTroManager getConfig() {
        return secondaryCache;
    }

    public static AppStore instance;
}
