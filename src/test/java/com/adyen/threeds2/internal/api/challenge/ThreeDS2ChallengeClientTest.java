/*
 * Runs ThreeDS2ChallengeClient against a local JDK HttpServer and checks both what the client
 * sends and what reaches its Callback. The CryptoContext is Base64 in both directions, so the
 * server decodes the request body to read the JSON and encodes its JSON reply the same way.
 * Results cross threads through CompletableFutures: Result completes with either the response or
 * the exception, and seen completes with the method, the content type and the decoded body that
 * the server received. A second endpoint answers 503 to exercise the failure path.
 */
package com.adyen.threeds2.internal.api.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adyen.threeds2.internal.api.Callback;
import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The challenge client against a local ACS: one message out, the answer back through the callback. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDS2ChallengeClientTest {

    /** Stands for the JWE protection: Base64 both ways. */
    private static final CryptoContext BASE64 = new CryptoContext() {
        @Override public byte[] encrypt(byte[] plain) { return Base64.getEncoder().encode(plain); }
        @Override public byte[] decrypt(byte[] message) { return Base64.getDecoder().decode(message); }
    };

    private HttpServer server;

    @After
    public void stop() {
        // stop(0) closes the listener at once and does not wait for exchanges that are still open.
        server.stop(0);
    }

    /**
     * Completes its future with whichever callback runs first, and CompletableFuture ignores later
     * completions. Both outcomes are typed as Object, so the test checks afterwards which kind
     * arrived.
     */
    private static final class Result implements Callback<MessageResponse> {
        final CompletableFuture<Object> outcome = new CompletableFuture<>();
        @Override public void onSuccess(MessageResponse result) { outcome.complete(result); }
        @Override public void onFailure(Exception error) { outcome.complete(error); }
    }

    @Test
    public void sendsTheRequestAndHandsBackTheResponse() throws Exception {
        CompletableFuture<String[]> seen = new CompletableFuture<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The request is captured on the server thread before the reply is written, so seen is
        // already complete by the time the client can read the answer.
        server.createContext("/acs", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            seen.complete(new String[]{exchange.getRequestMethod(),
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8)});
            // The reply is a CRes JSON object encoded in Base64, which is the form the client's
            // BASE64.decrypt turns back into JSON.
            reply(exchange, 200, Base64.getEncoder().encode(
                    "{\"messageType\":\"CRes\",\"transStatus\":\"Y\"}".getBytes(StandardCharsets.UTF_8)));
        });
        // This body is plain text, not Base64; the test expects only an IOException whose message
        // starts with the status.
        server.createContext("/down", exchange -> reply(exchange, 503, "busy".getBytes(StandardCharsets.UTF_8)));
        server.start();
        // Binding to port 0 lets the system choose a free port, and the chosen port is read back
        // here to build the endpoint URLs.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        Result result = new Result();
        ThreeDS2ChallengeClient client = new ThreeDS2ChallengeClient(base + "/acs", BASE64, result);
        client.submit(new MessageRequest(new JSONObject().put("messageType", "CReq").put("challengeDataEntry", "1234")));

        // Waits up to ten seconds, so a callback that never fires fails the test with a
        // TimeoutException instead of hanging it.
        Object outcome = result.outcome.get(10, TimeUnit.SECONDS);
        JSONObject response = ((MessageResponse) outcome).getJson();
        assertEquals("CRes", response.getString("messageType"));
        assertEquals("Y", response.getString("transStatus"));
        String[] request = seen.get(10, TimeUnit.SECONDS);
        assertEquals("POST", request[0]);
        // The content type is compared as an exact string, including the charset parameter and its
        // spacing.
        assertEquals("application/jose; charset=UTF-8", request[1]);
        JSONObject sent = new JSONObject(request[2]);
        assertEquals("CReq", sent.getString("messageType"));
        assertEquals("1234", sent.getString("challengeDataEntry"));
        client.clear();

        // An error status is read from the error stream and ends in the callback's failure.
        Result failed = new Result();
        // A new client and a new Result keep the failure path independent of the first exchange
        // and its cleared client.
        new ThreeDS2ChallengeClient(base + "/down", BASE64, failed).submit(new MessageRequest(new JSONObject()));
        Object failure = failed.outcome.get(10, TimeUnit.SECONDS);
        assertTrue(failure instanceof IOException);
        assertTrue(((IOException) failure).getMessage().startsWith("HTTP 503"));
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int code, byte[] body) throws IOException {
        // Sending the exact body length makes the response use a fixed Content-Length, and closing
        // the stream in try-with-resources ends the exchange.
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
