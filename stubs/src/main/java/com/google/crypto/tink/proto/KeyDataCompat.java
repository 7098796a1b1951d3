// Stand-in for Tink's KeyData message, over com.google.crypto.tink.proto.KeyData.
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteStringCompat;
import com.google.protobuf.GeneratedMessageLiteBuilderCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.Message;

public class KeyDataCompat extends GeneratedMessageLiteCompat {
    public KeyDataCompat(Message m) { super(m); }

    KeyData p() { return (KeyData) m; }

    public static GeneratedMessageLiteBuilderCompat newBuilder() { return new GeneratedMessageLiteBuilderCompat(new KeyDataCompat(KeyData.getDefaultInstance())); }
    public KeyMaterialTypeCompat getKeyMaterialType() { return KeyMaterialTypeCompat.valueOf(p().getKeyMaterialType().name()); }
    public String getTypeUrl() { return p().getTypeUrl(); }
    public ByteStringCompat getValue() { return new ByteStringCompat(p().getValue()); }

    public static void setTypeUrl(KeyDataCompat d, String typeUrl) { d.m = d.p().toBuilder().setTypeUrl(typeUrl).build(); }
    public static void setValue(KeyDataCompat d, ByteStringCompat value) { d.m = d.p().toBuilder().setValue(value.a).build(); }
    public static void setKeyMaterialType(KeyDataCompat d, KeyMaterialTypeCompat type) {
        d.m = d.p().toBuilder().setKeyMaterialType(KeyData.KeyMaterialType.valueOf(type.name())).build();
    }
}
