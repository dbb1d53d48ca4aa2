// Stand-in for the Adyen 3DS2 SDK's MessageResponse, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api.challenge.model;

import org.json.JSONObject;

/** A challenge response message (CRes) as JSON. */
public class MessageResponse {

    private final JSONObject json;

    public MessageResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
