// Stand-in for Tink's Keyset message, over com.google.crypto.tink.proto.Keyset.
package a2;

import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.List;

public class t6_2 extends y_2 {
    public t6_2(Message m) { super(m); }

    Keyset p() { return (Keyset) m; }

    /** parseFrom */
    public static t6_2 x(byte[] bytes, zg registry) throws f_2 {
        try {
            return new t6_2(Keyset.parseFrom(bytes, registry.r));
        } catch (InvalidProtocolBufferException e) {
            throw new f_2(e);
        }
    }

    public static ih u() { return new ih(new t6_2(Keyset.getDefaultInstance())); }
    public int s() { return p().getKeyCount(); }
    public int t() { return p().getPrimaryKeyId(); }

    public List<s6_2> y() {
        List<s6_2> keys = new ArrayList<>();
        for (Keyset.Key k : p().getKeyList()) keys.add(new s6_2(k));
        return keys;
    }

    public static void z(t6_2 k, int primaryKeyId) { k.m = k.p().toBuilder().setPrimaryKeyId(primaryKeyId).build(); }
    public static void A(t6_2 k, s6_2 key) { k.m = k.p().toBuilder().addKey(key.p()).build(); }
}
