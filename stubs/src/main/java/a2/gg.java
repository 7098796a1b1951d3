// Stand-in for Tink's EciesAeadHkdfPublicKey message.
package a2;

import com.google.protobuf.Message;

public class gg extends y_2 {
    public gg(Message m) { super(m); }
}
