// Stand-in for the auth API's get-token (a stored token, refreshed when it runs out) operation.
package a2;

import keyset.KeysetHandle;

public final class ub extends td {
    public final String p;

    public ub(String token) {
        p = token;
    }

    @Override public m1_2 r() { return new KeysetHandle(this); }
}
