// Stand-in for Tink's KeyData message, over com.google.crypto.tink.proto.KeyData.
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteStringCompat;
import com.google.protobuf.GeneratedMessageLiteBuilderCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.Message;

public class KeyDataCompat extends GeneratedMessageLiteCompat {
    public KeyDataCompat(Message m) { super(m); }

    KeyData proto() { return (KeyData) message; }

    public static GeneratedMessageLiteBuilderCompat newBuilder() { return new GeneratedMessageLiteBuilderCompat(new KeyDataCompat(KeyData.getDefaultInstance())); }
    public KeyMaterialTypeCompat getKeyMaterialType() { return KeyMaterialTypeCompat.valueOf(proto().getKeyMaterialType().name()); }
    public String getTypeUrl() { return proto().getTypeUrl(); }
    public ByteStringCompat getValue() { return new ByteStringCompat(proto().getValue()); }

    public static void setTypeUrl(KeyDataCompat d, String typeUrl) { d.message = d.proto().toBuilder().setTypeUrl(typeUrl).build(); }
    public static void setValue(KeyDataCompat d, ByteStringCompat value) { d.message = d.proto().toBuilder().setValue(value.bytes).build(); }
    public static void setKeyMaterialType(KeyDataCompat d, KeyMaterialTypeCompat type) {
        d.message = d.proto().toBuilder().setKeyMaterialType(KeyData.KeyMaterialType.valueOf(type.name())).build();
    }
}
