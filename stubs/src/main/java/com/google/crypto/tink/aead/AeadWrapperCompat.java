// Stand-in for Tink's AEAD PrimitiveWrapper: the wrapped AEAD encrypts with the primary and decrypts by prefix.
package com.google.crypto.tink.aead;

import androidx.fragment.app.k0_2;
import com.google.crypto.tink.AeadCompat;
import com.google.crypto.tink.CryptoFormatCompat;
import com.google.crypto.tink.PrimitiveSetEntry;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public class AeadWrapperCompat {
    /** getInputPrimitiveClass */
    public Class<?> getInputPrimitiveClass() { return AeadCompat.class; }

    /** wrap */
    public Object wrap(final k0_2 set) {
        return new AeadCompat(null) {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                PrimitiveSetEntry primary = (PrimitiveSetEntry) set.f_4;
                if (primary == null) throw new GeneralSecurityException("keyset has no primary key");
                byte[] body = ((AeadCompat) primary.primitive).encrypt(plaintext, associatedData);
                byte[] out = Arrays.copyOf(primary.identifier, primary.identifier.length + body.length);
                System.arraycopy(body, 0, out, primary.identifier.length, body.length);
                return out;
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                if (ciphertext.length > 5) {
                    byte[] rest = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                    byte[] out = first(set.C(Arrays.copyOf(ciphertext, 5)), rest, associatedData);
                    if (out != null) return out;
                }
                byte[] out = first(set.C(CryptoFormatCompat.RAW_PREFIX), ciphertext, associatedData);
                if (out != null) return out;
                throw new GeneralSecurityException("decryption failed");
            }
        };
    }

    static byte[] first(List<?> entries, byte[] ciphertext, byte[] associatedData) {
        for (Object entry : entries) {
            try {
                return ((AeadCompat) ((PrimitiveSetEntry) entry).primitive).decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException ignored) {
                // try the next key with this prefix
            }
        }
        return null;
    }
}
