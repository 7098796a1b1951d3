// Stand-in for the ECIES private key manager's key check.
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKeyCompat;
import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

public final class EciesAeadHkdfPrivateKeyManagerCompat {
    /** validateKey: version 0 and a private value present. */
    public static void validateKey(EciesAeadHkdfPrivateKeyCompat key) throws GeneralSecurityException {
        Validators.validateVersion(key.proto().getVersion(), 0);
        if (key.proto().getKeyValue().isEmpty()) {
            throw new GeneralSecurityException("invalid ECIES private key: no key value");
        }
    }
}
