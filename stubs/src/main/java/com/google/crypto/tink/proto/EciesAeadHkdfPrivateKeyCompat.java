// Stand-in for Tink's EciesAeadHkdfPrivateKey message.
package com.google.crypto.tink.proto;

import com.google.protobuf.ByteStringCompat;
import com.google.protobuf.ExtensionRegistryLiteCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.InvalidProtocolBufferExceptionCompat;
import com.google.protobuf.Message;

public class EciesAeadHkdfPrivateKeyCompat extends GeneratedMessageLiteCompat {
    public EciesAeadHkdfPrivateKeyCompat(Message m) { super(m); }

    public EciesAeadHkdfPrivateKey proto() { return (EciesAeadHkdfPrivateKey) message; }

    /** parseFrom */
    public static EciesAeadHkdfPrivateKeyCompat parseFrom(ByteStringCompat value, ExtensionRegistryLiteCompat registry) throws InvalidProtocolBufferExceptionCompat {
        try {
            return new EciesAeadHkdfPrivateKeyCompat(EciesAeadHkdfPrivateKey.parseFrom(value.bytes, registry.registry));
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferExceptionCompat(e);
        }
    }

    /** getPublicKey */
    public EciesAeadHkdfPublicKeyCompat getPublicKey() { return new EciesAeadHkdfPublicKeyCompat(proto().getPublicKey()); }
}
