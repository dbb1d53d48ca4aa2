// Stand-in for the Adyen 3DS2 SDK's Request, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An HTTP request for {@link Api#execute}. */
public final class Request {

    /** The HTTP method; only methods that send a body enable output. */
    public enum Method {
        GET("GET", false),
        POST("POST", true);

        private final String value;
        private final boolean doOutput;

        Method(String value, boolean doOutput) {
            this.value = value;
            this.doOutput = doOutput;
        }

        public String getValue() {
            return value;
        }

        public boolean isDoOutput() {
            return doOutput;
        }
    }

    private final URL url;
    private final Method method;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    Request(URL url, Method method, Map<String, List<String>> headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public URL getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public static final class Builder {
        private URL url;
        private Method method = Method.GET;
        private final Map<String, List<String>> headers = new LinkedHashMap<>();
        private byte[] body;

        /** A byte of the SDK's hidden tables, passed through as it is (nothing is decoded here). */
        public static byte decodeByte(byte value) {
            return value;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder method(Method method) {
            this.method = method;
            return this;
        }

        public Builder header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Request build() {
            return new Request(url, method, headers, body);
        }
    }
}
