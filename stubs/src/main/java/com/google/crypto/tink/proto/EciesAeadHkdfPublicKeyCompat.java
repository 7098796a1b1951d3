// Stand-in for Tink's EciesAeadHkdfPublicKey message.
package com.google.crypto.tink.proto;

import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.Message;

public class EciesAeadHkdfPublicKeyCompat extends GeneratedMessageLiteCompat {
    public EciesAeadHkdfPublicKeyCompat(Message m) { super(m); }
}
