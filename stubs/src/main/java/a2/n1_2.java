// Stand-in for Tink's Aead primitive: a is decrypt, b is encrypt, over a real Tink Aead.
package a2;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;

public class n1_2 {
    final Aead t;

    public n1_2(Aead t) { this.t = t; }

    public byte[] a(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return t.decrypt(ciphertext, associatedData);
    }

    public byte[] b(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return t.encrypt(plaintext, associatedData);
    }
}
