// Stand-in for Tink's EncryptedKeyset message, over com.google.crypto.tink.proto.EncryptedKeyset.
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteStringCompat;
import com.google.protobuf.ExtensionRegistryLiteCompat;
import com.google.protobuf.GeneratedMessageLiteBuilderCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.InvalidProtocolBufferExceptionCompat;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;

public class EncryptedKeysetCompat extends GeneratedMessageLiteCompat {
    public EncryptedKeysetCompat(Message m) { super(m); }

    EncryptedKeyset proto() { return (EncryptedKeyset) message; }

    /** parseFrom */
    public static EncryptedKeysetCompat parseFrom(InputStream in, ExtensionRegistryLiteCompat registry) throws InvalidProtocolBufferExceptionCompat {
        try {
            return new EncryptedKeysetCompat(EncryptedKeyset.parseFrom(in, registry.registry));
        } catch (IOException e) {
            throw new InvalidProtocolBufferExceptionCompat(e);
        }
    }

    public static GeneratedMessageLiteBuilderCompat newBuilder() { return new GeneratedMessageLiteBuilderCompat(new EncryptedKeysetCompat(EncryptedKeyset.getDefaultInstance())); }
    public ByteStringCompat getEncryptedKeyset() { return new ByteStringCompat(proto().getEncryptedKeyset()); }

    public static void setEncryptedKeyset(EncryptedKeysetCompat k, ByteStringCompat value) { k.message = k.proto().toBuilder().setEncryptedKeyset(value.bytes).build(); }
    public static void setKeysetInfo(EncryptedKeysetCompat k, KeysetInfoCompat info) { k.message = k.proto().toBuilder().setKeysetInfo((KeysetInfo) info.message).build(); }
}
