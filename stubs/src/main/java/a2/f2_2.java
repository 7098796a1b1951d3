// Stand-in for Tink's AEAD PrimitiveWrapper: the wrapped AEAD encrypts with the primary and decrypts by prefix.
package a2;

import androidx.fragment.app.k0_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public class f2_2 {
    /** getInputPrimitiveClass */
    public Class<?> a() { return n1_2.class; }

    /** wrap */
    public Object c(final k0_2 set) {
        return new n1_2(null) {
            @Override
            public byte[] b(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                d2_2 primary = (d2_2) set.f_4;
                if (primary == null) throw new GeneralSecurityException("keyset has no primary key");
                byte[] body = ((n1_2) primary.a).b(plaintext, associatedData);
                byte[] out = Arrays.copyOf(primary.b, primary.b.length + body.length);
                System.arraycopy(body, 0, out, primary.b.length, body.length);
                return out;
            }

            @Override
            public byte[] a(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                if (ciphertext.length > 5) {
                    byte[] rest = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                    byte[] out = first(set.C(Arrays.copyOf(ciphertext, 5)), rest, associatedData);
                    if (out != null) return out;
                }
                byte[] out = first(set.C(o1_2.a), ciphertext, associatedData);
                if (out != null) return out;
                throw new GeneralSecurityException("decryption failed");
            }
        };
    }

    static byte[] first(List<?> entries, byte[] ciphertext, byte[] associatedData) {
        for (Object entry : entries) {
            try {
                return ((n1_2) ((d2_2) entry).a).a(ciphertext, associatedData);
            } catch (GeneralSecurityException ignored) {
                // try the next key with this prefix
            }
        }
        return null;
    }
}
