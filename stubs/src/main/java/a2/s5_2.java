// Stand-in for Tink's EciesAeadHkdfPrivateKey message.
package a2;

import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKey;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

public class s5_2 extends y_2 {
    public s5_2(Message m) { super(m); }

    EciesAeadHkdfPrivateKey p() { return (EciesAeadHkdfPrivateKey) m; }

    /** parseFrom */
    public static s5_2 v(pg value, zg registry) throws f_2 {
        try {
            return new s5_2(EciesAeadHkdfPrivateKey.parseFrom(value.a, registry.r));
        } catch (InvalidProtocolBufferException e) {
            throw new f_2(e);
        }
    }

    /** getPublicKey */
    public gg w() { return new gg(p().getPublicKey()); }
}
