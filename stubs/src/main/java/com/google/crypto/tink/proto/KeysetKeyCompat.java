// Stand-in for Tink's Keyset.Key message, over com.google.crypto.tink.proto.Keyset.Key.
package com.google.crypto.tink.proto;

import com.google.protobuf.GeneratedMessageLiteBuilderCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.Message;

public class KeysetKeyCompat extends GeneratedMessageLiteCompat {
    public KeysetKeyCompat(Message m) { super(m); }

    Keyset.Key p() { return (Keyset.Key) m; }

    public static GeneratedMessageLiteBuilderCompat newBuilder() { return new GeneratedMessageLiteBuilderCompat(new KeysetKeyCompat(Keyset.Key.getDefaultInstance())); }
    public KeyStatusTypeCompat getStatus() { return KeyStatusTypeCompat.valueOf(p().getStatus().name()); }
    public boolean hasKeyData() { return p().hasKeyData(); }
    public OutputPrefixTypeCompat getOutputPrefixType() { return OutputPrefixTypeCompat.valueOf(p().getOutputPrefixType().name()); }
    public int getKeyId() { return p().getKeyId(); }
    public KeyDataCompat getKeyData() { return new KeyDataCompat(p().getKeyData()); }

    public static void setKeyData(KeysetKeyCompat k, KeyDataCompat data) { k.m = k.p().toBuilder().setKeyData(data.p()).build(); }
}
