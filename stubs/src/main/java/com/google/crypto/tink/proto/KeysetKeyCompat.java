// Stand-in for Tink's Keyset.Key message, over com.google.crypto.tink.proto.Keyset.Key.
package com.google.crypto.tink.proto;

import com.google.protobuf.GeneratedMessageLiteBuilderCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.Message;

public class KeysetKeyCompat extends GeneratedMessageLiteCompat {
    public KeysetKeyCompat(Message m) { super(m); }

    Keyset.Key proto() { return (Keyset.Key) message; }

    public static GeneratedMessageLiteBuilderCompat newBuilder() { return new GeneratedMessageLiteBuilderCompat(new KeysetKeyCompat(Keyset.Key.getDefaultInstance())); }
    public KeyStatusTypeCompat getStatus() { return KeyStatusTypeCompat.valueOf(proto().getStatus().name()); }
    public boolean hasKeyData() { return proto().hasKeyData(); }
    public OutputPrefixTypeCompat getOutputPrefixType() { return OutputPrefixTypeCompat.valueOf(proto().getOutputPrefixType().name()); }
    public int getKeyId() { return proto().getKeyId(); }
    public KeyDataCompat getKeyData() { return new KeyDataCompat(proto().getKeyData()); }

    public static void setKeyData(KeysetKeyCompat k, KeyDataCompat data) { k.message = k.proto().toBuilder().setKeyData(data.proto()).build(); }
}
