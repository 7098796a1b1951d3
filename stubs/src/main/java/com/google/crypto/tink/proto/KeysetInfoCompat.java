// Stand-in for Tink's KeysetInfo message, over com.google.crypto.tink.proto.KeysetInfo.
package com.google.crypto.tink.proto;

import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.protobuf.Message;

public class KeysetInfoCompat extends GeneratedMessageLiteCompat {
    public KeysetInfoCompat(Message m) { super(m); }
}
