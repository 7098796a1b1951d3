// Stand-in for the auth API's refresh-token operation.
package a2;

import keyset.KeysetHandle;

public final class tb extends td {
    public final String p;

    public tb(String refreshToken) {
        p = refreshToken;
    }

    @Override public m1_2 r() { return new KeysetHandle(this); }
}
