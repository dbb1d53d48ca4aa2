/*
 * A cache subclass that adds its own DefaultApiClient built from the same context. The static
 * instance slot is declared here but never assigned by this constructor.
 */
package app.feed3;

import android.content.Context;

import app.fensatro.profile.DefaultCache;

import data.api.DefaultApiClient;

public final class SettingsRepository
        extends DefaultCache {

    public static SettingsRepository instance;

    public final DefaultApiClient storage;

    public SettingsRepository(Context context) {
        super(context);
        this.storage = new DefaultApiClient(context);
    }
}
