// Stand-in for Tink's KeyTypeManager.KeyFactory of one key type: parses, checks and makes keys with Tink.
package com.google.crypto.tink;

import com.google.protobuf.ByteStringCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.security.GeneralSecurityException;

public class KeyTypeManagerKeyFactory {
    final String typeUrl;
    final Message format;

    public KeyTypeManagerKeyFactory(String typeUrl, Message formatPrototype) {
        this.typeUrl = typeUrl;
        this.format = formatPrototype;
    }

    /** parseKeyFormat */
    public GeneratedMessageLiteCompat parseKeyFormat(ByteStringCompat serialized) {
        try {
            // Bad bytes give IllegalArgumentException, not Tink's checked
            // InvalidProtocolBufferException.
            return new GeneratedMessageLiteCompat(format.getParserForType().parseFrom(serialized.bytes));
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException("invalid key format", e);
        }
    }

    /** validateKeyFormat */
    public void validateKeyFormat(GeneratedMessageLiteCompat keyFormat) {
        // Only the class is checked here; Tink's check also tests the format's values.
        if (!format.getClass().isInstance(keyFormat.message)) {
            throw new IllegalArgumentException("expected key format " + format.getDescriptorForType().getFullName());
        }
    }

    /** createKey: Tink checks the format's values and makes the key. */
    public Object createKey(GeneratedMessageLiteCompat keyFormat) {
        try {
            return new GeneratedMessageLiteCompat((Message) Registry.newKey(typeUrl, keyFormat.message));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
