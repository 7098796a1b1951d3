// Stand-in for Tink's key type manager: checks a key by building its primitive with Tink.
package com.google.crypto.tink;

import com.google.protobuf.GeneratedMessageLiteCompat;
import java.security.GeneralSecurityException;

public class KeyTypeManager {
    /** validateKey */
    public void validateKey(GeneratedMessageLiteCompat key) throws GeneralSecurityException {
        String typeUrl = "type.googleapis.com/" + key.message.getDescriptorForType().getFullName();
        Registry.getUntypedKeyManager(typeUrl).getPrimitive(key.message.toByteString());
    }
}
