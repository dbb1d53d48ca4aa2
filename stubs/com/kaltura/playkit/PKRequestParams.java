// Stand-in for the Kaltura Playkit class com.kaltura.playkit.PKRequestParams (the Kaltura player is not served by
// any registry it can be had from). Only the members the app calls: a request's URL and headers, and the adapter
// interface that rewrites them (app.playback.manifest.ManifestUrlInterceptor implements it).
package com.kaltura.playkit;

import android.net.Uri;

import java.util.Map;

public class PKRequestParams {

    public final Uri url;
    public final Map<String, String> headers;

    public PKRequestParams(Uri url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    /** Rewrites the parameters of the player's content requests before they are sent. */
    public interface Adapter {

        PKRequestParams adapt(PKRequestParams requestParams);

        /** Called when the adapter is bound to a player (or the player's session changes). */
        void updateParams(Player player);

        String getApplicationName();
    }
}
