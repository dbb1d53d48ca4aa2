// Stand-in for the Adyen 3DS2 SDK's Response, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api;

import java.util.List;
import java.util.Map;

/** An HTTP response read by {@link Api#execute}: status, headers, message and the whole body. */
public final class Response {

    private final int code;
    private final Map<String, List<String>> headers;
    private final String message;
    private final byte[] body;

    Response(int code, Map<String, List<String>> headers, String message, byte[] body) {
        this.code = code;
        this.headers = headers;
        this.message = message;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getBody() {
        return body;
    }

    public static final class Builder {
        private int code;
        private Map<String, List<String>> headers;
        private String message;
        private byte[] body;

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder headers(Map<String, List<String>> headers) {
            this.headers = headers;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Response build() {
            return new Response(code, headers, message, body);
        }
    }
}
