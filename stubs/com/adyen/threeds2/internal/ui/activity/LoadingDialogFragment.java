// Stand-in for the Adyen 3DS2 SDK's LoadingDialogFragment, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.ui.activity;

import androidx.fragment.app.DialogFragment;

/** The dialog shown while the challenge screen waits for the ACS. */
public class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment createInstance() {
        return new LoadingDialogFragment();
    }
}
