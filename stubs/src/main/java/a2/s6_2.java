// Stand-in for Tink's Keyset.Key message, over com.google.crypto.tink.proto.Keyset.Key.
package a2;

import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.Message;

public class s6_2 extends y_2 {
    public s6_2(Message m) { super(m); }

    Keyset.Key p() { return (Keyset.Key) m; }

    public static ih v() { return new ih(new s6_2(Keyset.Key.getDefaultInstance())); }
    public l6_2 u() { return l6_2.valueOf(p().getStatus().name()); }
    public boolean C() { return p().hasKeyData(); }
    public e7 x() { return e7.valueOf(p().getOutputPrefixType().name()); }
    public int s() { return p().getKeyId(); }
    public k6_2 t() { return new k6_2(p().getKeyData()); }

    public static void y(s6_2 k, k6_2 data) { k.m = k.p().toBuilder().setKeyData(data.p()).build(); }
}
