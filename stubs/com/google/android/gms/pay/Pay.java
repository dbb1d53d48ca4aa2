package com.google.android.gms.pay;

import android.content.Context;

/**
 * Stand-in for the Google Wallet (Pay) API entry point, which no registry serves: hands out the
 * client the app calls.
 */
public final class Pay {

    private Pay() {
    }

    public static PayClient getClient(Context context) {
        return new PayClient(context);
    }
}
