// Stand-in for Tink's Util.getKeysetInfo: the keyset's ids, types, statuses and prefixes, no key material.
package a2;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;

public final class m2_2 {
    public static x6_2 a(t6_2 keyset) {
        KeysetInfo.Builder info = KeysetInfo.newBuilder().setPrimaryKeyId(keyset.t());
        for (Keyset.Key k : keyset.p().getKeyList()) {
            info.addKeyInfo(KeysetInfo.KeyInfo.newBuilder()
                    .setTypeUrl(k.getKeyData().getTypeUrl())
                    .setStatus(k.getStatus())
                    .setOutputPrefixType(k.getOutputPrefixType())
                    .setKeyId(k.getKeyId()));
        }
        return new x6_2(info.build());
    }
}
