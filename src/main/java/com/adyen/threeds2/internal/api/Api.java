/*
 * Sends an HTTP request through HttpURLConnection and returns the status code, headers, message
 * and body as a Response. execute opens a connection set up from the request and the subclass's
 * timeouts, writes the body only when the request method allows output, and then reads the whole
 * response into memory. The connection is disconnected whether the exchange succeeds or throws.
 */
package com.adyen.threeds2.internal.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class Api {
    /**
     * 60 seconds converted to milliseconds (60000), the unit that setConnectTimeout and
     * setReadTimeout expect.
     */
    static final int READ_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(60);
    static final int CONNECT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(60);
    private final ConnectionOpener connectionOpener = new DefaultConnectionOpener();

    private static Response fetchResponse(HttpURLConnection connection) throws IOException {
        return buildResponse(connection);
    }

    /**
     * Returns null for a null stream. Otherwise it copies the stream in 1024-byte chunks until
     * read returns 0 or less, then closes the stream. For example, a 2500-byte body is read as
     * 1024, 1024 and 452 bytes.
     */
    private static byte[] readStream(InputStream inputStream) throws IOException {
        if (!(inputStream != null)) return null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = inputStream.read(buffer);
        while (!(!(len > 0))) {
            byteArrayOutputStream.write(buffer, 0, len);
            len = inputStream.read(buffer);
        }
        inputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    public abstract int getConnectTimeout();

    public abstract int getReadTimeout();

    /**
     * On success, disconnect runs only after fetchResponse has fully read the body. On failure,
     * the connection is disconnected and the same exception is rethrown unchanged.
     */
    public Response execute(Request request) throws IOException {
        HttpURLConnection connection = null;
        Response response;
        try {
            connection = openConnection(request);
            connection.connect();

            if (request.getMethod().isDoOutput()) {
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(request.getBody());
                outputStream.flush();
                outputStream.close();
            }

            response = fetchResponse(connection);
        } catch (Throwable e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        connection.disconnect();
        return response;
    }

    private HttpURLConnection openConnection(Request request) throws IOException {
        HttpURLConnection connection =
                connectionOpener.openConnection(request.getUrl());
        connection.setRequestMethod(request.getMethod().getValue());

        connection.setConnectTimeout(getConnectTimeout());
        connection.setReadTimeout(getReadTimeout());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // This must match the check in execute, because getOutputStream is allowed only when
        // doOutput is true.
        connection.setDoOutput(request.getMethod().isDoOutput());

        Map<String, List<String>> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                String key = entry.getKey();
                // Each value of a header gets its own addRequestProperty call, so repeated values
                // are all sent and none replaces another.
                for (String value : entry.getValue()) {
                    connection.addRequestProperty(key, value);
                }
            }
        }

        return connection;
    }

    private static Response buildResponse(HttpURLConnection connection) throws IOException {
        Response.Builder builder = new Response.Builder()
                .code(connection.getResponseCode())
                .headers(connection.getHeaderFields())
                .message(connection.getResponseMessage());

        // Prefer the error body; fall back to the regular body when there is none.
        InputStream inputStream = connection.getErrorStream();
        // HttpURLConnection gives no error stream when there is no error body, so a normal
        // response is read from the input stream instead.
        if (inputStream == null) {
            inputStream = connection.getInputStream();
        }
        builder.body(readStream(inputStream));

        return builder.build();
    }
}
