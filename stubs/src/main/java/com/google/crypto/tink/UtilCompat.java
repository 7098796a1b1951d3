// Stand-in for Tink's Util.getKeysetInfo: the keyset's ids, types, statuses and prefixes, no key material.
package com.google.crypto.tink;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetCompat;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.KeysetInfoCompat;

public final class UtilCompat {
    public static KeysetInfoCompat getKeysetInfo(KeysetCompat keyset) {
        KeysetInfo.Builder info = KeysetInfo.newBuilder().setPrimaryKeyId(keyset.getPrimaryKeyId());
        for (Keyset.Key k : keyset.proto().getKeyList()) {
            info.addKeyInfo(KeysetInfo.KeyInfo.newBuilder()
                    .setTypeUrl(k.getKeyData().getTypeUrl())
                    .setStatus(k.getStatus())
                    .setOutputPrefixType(k.getOutputPrefixType())
                    .setKeyId(k.getKeyId()));
        }
        return new KeysetInfoCompat(info.build());
    }
}
