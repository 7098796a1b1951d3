// Stand-in for the auth API's get-token (a stored token, refreshed when it runs out) operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class ub extends td {
    public final String p;

    public ub(String token) {
        p = token;
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
