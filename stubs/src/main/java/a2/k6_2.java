// Stand-in for Tink's KeyData message, over com.google.crypto.tink.proto.KeyData.
package a2;

import com.google.crypto.tink.proto.KeyData;
import com.google.protobuf.Message;

public class k6_2 extends y_2 {
    public k6_2(Message m) { super(m); }

    KeyData p() { return (KeyData) m; }

    public static ih s() { return new ih(new k6_2(KeyData.getDefaultInstance())); }
    public j6_2 t() { return j6_2.valueOf(p().getKeyMaterialType().name()); }
    public String x() { return p().getTypeUrl(); }
    public pg w() { return new pg(p().getValue()); }

    public static void y(k6_2 d, String typeUrl) { d.m = d.p().toBuilder().setTypeUrl(typeUrl).build(); }
    public static void z(k6_2 d, pg value) { d.m = d.p().toBuilder().setValue(value.a).build(); }
    public static void A(k6_2 d, j6_2 type) {
        d.m = d.p().toBuilder().setKeyMaterialType(KeyData.KeyMaterialType.valueOf(type.name())).build();
    }
}
