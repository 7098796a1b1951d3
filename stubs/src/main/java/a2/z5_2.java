// Stand-in for Tink's EncryptedKeyset message, over com.google.crypto.tink.proto.EncryptedKeyset.
package a2;

import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;

public class z5_2 extends y_2 {
    public z5_2(Message m) { super(m); }

    EncryptedKeyset p() { return (EncryptedKeyset) m; }

    /** parseFrom */
    public static z5_2 u(InputStream in, zg registry) throws f_2 {
        try {
            return new z5_2(EncryptedKeyset.parseFrom(in, registry.r));
        } catch (IOException e) {
            throw new f_2(e);
        }
    }

    public static ih s() { return new ih(new z5_2(EncryptedKeyset.getDefaultInstance())); }
    public pg v() { return new pg(p().getEncryptedKeyset()); }

    public static void w(z5_2 k, pg value) { k.m = k.p().toBuilder().setEncryptedKeyset(value.a).build(); }
    public static void x(z5_2 k, x6_2 info) { k.m = k.p().toBuilder().setKeysetInfo((KeysetInfo) info.m).build(); }
}
