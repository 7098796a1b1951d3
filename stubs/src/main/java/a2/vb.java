// Stand-in for the auth API's reload-user operation.
package a2;

import keyset.KeysetHandle;

public final class vb extends td {
    public final af p;

    public vb(af token) {
        p = token;
    }

    @Override public m1_2 r() { return new KeysetHandle(this); }
}
