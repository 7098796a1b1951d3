// Stand-in for the auth API's set-account-info (an account left without tokens signs out) operation.
package a2;

import keyset.KeysetHandle;

public final class rb extends td {
    public final of p;

    public rb(of request) {
        p = request;
    }

    @Override public m1_2 r() { return new KeysetHandle(this); }
}
