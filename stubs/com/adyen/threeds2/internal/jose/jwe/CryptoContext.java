// Stand-in for the Adyen 3DS2 SDK's CryptoContext, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.jose.jwe;

/** Protects challenge messages on their way to and from the ACS. */
public interface CryptoContext {

    byte[] encrypt(byte[] plain);

    byte[] decrypt(byte[] protectedMessage);
}
