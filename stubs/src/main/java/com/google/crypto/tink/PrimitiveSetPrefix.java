// Stand-in for Tink's PrimitiveSet prefix key: compares by the prefix bytes.
package com.google.crypto.tink;

import java.util.Arrays;

public final class PrimitiveSetPrefix {
    final byte[] prefix;

    public PrimitiveSetPrefix(byte[] prefix) { this.prefix = prefix; }

    @Override public boolean equals(Object o) { return o instanceof PrimitiveSetPrefix && Arrays.equals(prefix, ((PrimitiveSetPrefix) o).prefix); }
    @Override public int hashCode() { return Arrays.hashCode(prefix); }
}
