package app.feed3;

import android.content.Context;

import apiclient.ApiProvider;
import app.fensatro.profile.LeagueListSource;

/**
 * Holds the api key value and the api provider.
 */
public final class ApiConfig extends LeagueListSource {

    public final String apiKey;

    public final ApiProvider session;

    /**
     * Sets the api key value and creates the api provider.
     *
     * @param context The caller should supply the application context.
     */
    public ApiConfig(Context context) {

        // The superclass is built from the same context before the key and the provider are set.
        super(context);
        apiKey = "YOUR_API_KEY";
        session = new ApiProvider(context);
    }
}
