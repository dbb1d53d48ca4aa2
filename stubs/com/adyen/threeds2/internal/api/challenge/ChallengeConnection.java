// Stand-in for the Adyen 3DS2 SDK's ChallengeConnection, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api.challenge;

import com.adyen.threeds2.internal.api.Api;
import com.adyen.threeds2.internal.api.Request;
import com.adyen.threeds2.internal.api.Response;
import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The connection to the card issuer's ACS: each call sends one challenge message, protected by the crypto
 * context, and reads the answer back.
 */
public class ChallengeConnection extends Api {

    private static final int TIMEOUT = (int) TimeUnit.SECONDS.toMillis(60);

    private final String acsUrl;
    private final CryptoContext cryptoContext;
    private volatile boolean closed;

    public ChallengeConnection(String acsUrl, CryptoContext cryptoContext) {
        this.acsUrl = acsUrl;
        this.cryptoContext = cryptoContext;
    }

    @Override
    public int getConnectTimeout() {
        return TIMEOUT;
    }

    @Override
    public int getReadTimeout() {
        return TIMEOUT;
    }

    public Callable<MessageResponse> createCall(MessageRequest messageRequest) {
        return () -> {
            if (closed) {
                throw new IOException("Connection closed");
            }
            byte[] body = cryptoContext.encrypt(messageRequest.getJson().toString().getBytes(StandardCharsets.UTF_8));
            Request request = new Request.Builder()
                    .url(new URL(acsUrl))
                    .method(Request.Method.POST)
                    .header("Content-Type", "application/jose; charset=UTF-8")
                    .body(body)
                    .build();
            Response response = execute(request);
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.getCode() + " " + response.getMessage());
            }
            byte[] plain = cryptoContext.decrypt(response.getBody());
            return new MessageResponse(new JSONObject(new String(plain, StandardCharsets.UTF_8)));
        };
    }

    public void close() {
        closed = true;
    }
}
