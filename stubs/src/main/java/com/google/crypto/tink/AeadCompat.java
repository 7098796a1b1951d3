// Stand-in for Tink's Aead primitive: over a real Tink Aead.
package com.google.crypto.tink;

import java.security.GeneralSecurityException;

/**
 * Tink's Aead is an interface, while this is a class that forwards each call to the Tink Aead it
 * holds.
 */
public class AeadCompat {
    final Aead t;

    public AeadCompat(Aead t) { this.t = t; }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return t.decrypt(ciphertext, associatedData);
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return t.encrypt(plaintext, associatedData);
    }
}
