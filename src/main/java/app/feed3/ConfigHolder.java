package app.feed3;

import android.content.Context;

import sources.SponsorApi;

/**
 * Holds the shared {@link FensaTroManager}, creating it on first use, and the CMS sponsors api of its client.
 */
public final class ConfigHolder {

    public static ConfigHolder instance;
    public FensaTroManager provider = null;
    public final SponsorApi api;

    public ConfigHolder(Context context) {
        if (FensaTroManager.instance == null) {
            synchronized (FensaTroManager.class) {
                // Checked again under the class lock so two threads cannot both create a manager.
                // Only the first caller's context is used.
                if (FensaTroManager.instance == null) {
                    FensaTroManager.instance = new FensaTroManager(context);
                }
            }
        }
        provider = FensaTroManager.instance;
        api = (SponsorApi) provider.getClient().createService(null);
    }
}
