// Stand-in for the auth API's reload-user operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class vb extends td {
    public final af p;

    public vb(af token) {
        p = token;
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
