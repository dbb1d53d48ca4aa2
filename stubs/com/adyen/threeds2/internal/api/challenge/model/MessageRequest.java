// Stand-in for the Adyen 3DS2 SDK's MessageRequest, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api.challenge.model;

import org.json.JSONObject;

/** A challenge request message (CReq) as JSON. */
public class MessageRequest {

    private final JSONObject json;

    public MessageRequest(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
