// Stand-in for the Adyen 3DS2 SDK's DefaultConnectionOpener, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the URL's own connection. */
public class DefaultConnectionOpener implements ConnectionOpener {

    @Override
    public HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
