// Stand-in for Tink's KeysetInfo message, over com.google.crypto.tink.proto.KeysetInfo.
package a2;

import com.google.protobuf.Message;

public class x6_2 extends y_2 {
    public x6_2(Message m) { super(m); }
}
