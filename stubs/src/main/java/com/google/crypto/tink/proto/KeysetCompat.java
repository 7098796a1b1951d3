// Stand-in for Tink's Keyset message, over com.google.crypto.tink.proto.Keyset.
package com.google.crypto.tink.proto;

import com.google.protobuf.ExtensionRegistryLiteCompat;
import com.google.protobuf.GeneratedMessageLiteBuilderCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferExceptionCompat;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.List;

public class KeysetCompat extends GeneratedMessageLiteCompat {
    public KeysetCompat(Message m) { super(m); }

    public Keyset proto() { return (Keyset) message; }

    /** parseFrom */
    public static KeysetCompat parseFrom(byte[] bytes, ExtensionRegistryLiteCompat registry) throws InvalidProtocolBufferExceptionCompat {
        try {
            return new KeysetCompat(Keyset.parseFrom(bytes, registry.registry));
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferExceptionCompat(e);
        }
    }

    public static GeneratedMessageLiteBuilderCompat newBuilder() { return new GeneratedMessageLiteBuilderCompat(new KeysetCompat(Keyset.getDefaultInstance())); }
    public int getKeyCount() { return proto().getKeyCount(); }
    public int getPrimaryKeyId() { return proto().getPrimaryKeyId(); }

    public List<KeysetKeyCompat> getKeyList() {
        // Each call builds a new list of wrappers, which accepts changes that never reach the
        // keyset; the generated getKeyList gives an immutable list.
        List<KeysetKeyCompat> keys = new ArrayList<>();
        for (Keyset.Key k : proto().getKeyList()) keys.add(new KeysetKeyCompat(k));
        return keys;
    }

    public static void setPrimaryKeyId(KeysetCompat k, int primaryKeyId) { k.message = k.proto().toBuilder().setPrimaryKeyId(primaryKeyId).build(); }
    public static void addKey(KeysetCompat k, KeysetKeyCompat key) { k.message = k.proto().toBuilder().addKey(key.proto()).build(); }
}
