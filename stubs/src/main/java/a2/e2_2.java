// Stand-in for Tink's PrimitiveSet prefix key: compares by the prefix bytes.
package a2;

import java.util.Arrays;

public final class e2_2 {
    final byte[] a;

    public e2_2(byte[] prefix) { a = prefix; }

    @Override public boolean equals(Object o) { return o instanceof e2_2 && Arrays.equals(a, ((e2_2) o).a); }
    @Override public int hashCode() { return Arrays.hashCode(a); }
}
