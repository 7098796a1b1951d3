// Stand-in for the auth API's set-account-info (an account left without tokens signs out) operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class rb extends td {
    public final of p;

    public rb(of request) {
        p = request;
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
