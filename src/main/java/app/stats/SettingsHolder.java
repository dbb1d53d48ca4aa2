package app.stats;

import android.content.Context;

import app.feed3.FensaTroManager;

public final class SettingsHolder {

    public final FensaTroManager prefs;

    public static SettingsHolder instance;

    public SettingsHolder(Context context) {
        // This creates the shared FensaTroManager on first use, so only the first context passed
        // is kept.
        if (FensaTroManager.instance == null) {
            synchronized (FensaTroManager.class) {
                if (FensaTroManager.instance == null) {
                    FensaTroManager.instance = new FensaTroManager(context);
                }
            }
        }
        this.prefs = FensaTroManager.instance;
    }
}
