// Stand-in for the auth API's refresh-token operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class tb extends td {
    public final String p;

    public tb(String refreshToken) {
        p = refreshToken;
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
