// Stand-in for the ECIES private key manager's key check.
package a2;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

public final class f3_2 {
    /** validateKey: version 0 and a private value present. */
    public static void i(s5_2 key) throws GeneralSecurityException {
        Validators.validateVersion(key.p().getVersion(), 0);
        if (key.p().getKeyValue().isEmpty()) {
            throw new GeneralSecurityException("invalid ECIES private key: no key value");
        }
    }
}
