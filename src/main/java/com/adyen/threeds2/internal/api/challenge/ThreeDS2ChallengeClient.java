/*
 * Runs challenge message exchanges on a pool of three threads and reports each response to the
 * callback given at construction. The constructor opens a ChallengeConnection from the string and
 * CryptoContext; submit asks it for a Callable per request and wraps that, together with the
 * callback, in an Executable queued on the pool. clear closes the connection and sets handler to
 * null, so submit needs the connection still open.
 */
package com.adyen.threeds2.internal.api.challenge;

import com.adyen.threeds2.internal.api.Callback;
import com.adyen.threeds2.internal.api.Executable;
import com.adyen.threeds2.internal.api.challenge.model.MessageRequest;
import com.adyen.threeds2.internal.api.challenge.model.MessageResponse;
import com.adyen.threeds2.internal.jose.jwe.CryptoContext;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreeDS2ChallengeClient {
    // Counters mixed into the branch conditions.
    private static int branchMirror = 0;
    private static int branchCounter = 1;

    private final Callback<MessageResponse> callback;
    /**
     * With three worker threads at most three requests run at once, and further submissions wait
     * in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Not final because clear sets it to null after closing it.
     */
    private ChallengeConnection handler;

    public ThreeDS2ChallengeClient(String str, CryptoContext cryptoContext, Callback<MessageResponse> callback) {
        handler = new ChallengeConnection(str, cryptoContext);
        this.callback = callback;
    }

    public final void clear() {
        int mirror = branchMirror;
        int i = mirror ^ 0x69;
        // The bit arithmetic equals branchMirror + 0x69; from the initial 0 it gives 105.
        int i1 = ((mirror & 0x69 | i) << 1) - i;
        int i2 = i1 % 128;
        branchCounter = i2;
        int i3 = i1 % 2;
        ChallengeConnection current = handler;
        // A second clear finds handler null and skips the close.
        if (current != null) {
            int i4 = i2 & 0x2b;
            int i5 = i4 + (i2 ^ 0x2b | i4);
            branchMirror = i5 % 128;
            int i6 = i5 % 2;
            current.close();
            handler = null;
            int mirror2 = branchMirror;
            int i7 = ((mirror2 | 0x2e) << 1) - (mirror2 ^ 0x2e);
            int i8 = ~i7 + ((i7 & ~0) << 1);
            branchCounter = i8 % 128;
            int i9 = i8 % 2;
        }
        int counter = branchCounter;
        int i10 = counter & ~0x7b | ~counter & 0x7b;
        int i11 = (counter & 0x7b) << 1;
        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
        branchMirror = i12 % 128;
        if (i12 % 2 != 0) {
            throw null;
        }
    }

    public final void submit(MessageRequest messageRequest) {
        Callable processChallenge = handler.createCall(messageRequest);
        Executable executable = new Executable<MessageResponse>(callback, processChallenge);
        executor.submit(executable);
        int counter = branchCounter;
        int i = counter ^ 0x13;
        int i1 = -(-((counter & 0x13) << 1));
        // The bit arithmetic equals branchCounter + 0x13, for example 1 + 19 = 20.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        branchMirror = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 51 / 0;
        }
    }
}
