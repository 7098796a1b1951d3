// Stand-in for Tink's PrimitiveSet.Entry.
package com.google.crypto.tink;

import com.google.crypto.tink.proto.KeyStatusTypeCompat;
import com.google.crypto.tink.proto.OutputPrefixTypeCompat;

public final class PrimitiveSetEntry {
    public final Object primitive;
    public final byte[] identifier;
    public final KeyStatusTypeCompat status;

    /**
     * prefixType is ignored; Tink's entry stores it.
     */
    public PrimitiveSetEntry(Object primitive, byte[] prefix, KeyStatusTypeCompat status, OutputPrefixTypeCompat prefixType) {
        this.primitive = primitive;
        identifier = prefix;
        this.status = status;
    }
}
