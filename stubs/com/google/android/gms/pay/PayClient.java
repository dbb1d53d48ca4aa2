package com.google.android.gms.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Google Wallet client with the members the app calls. There is no wallet on
 * this machine: the API reports itself available, and a pass handed to savePassesJwt is saved
 * nowhere; the hand-over is only logged (tag "PayClient").
 */
public class PayClient {

    /** The availability status the app treats as "wallet available". */
    public static final int AVAILABLE = 0;

    private final Context context;

    PayClient(Context context) {
        this.context = context;
    }

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(AVAILABLE);
    }

    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
        Log.i("PayClient", "pass handed over to the wallet (request " + requestCode + "): " + jwt);
    }
}
