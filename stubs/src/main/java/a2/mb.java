// Stand-in for the auth API's sign-up-with-password operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class mb extends td {
    public final me p;

    public mb(String email, String password) {
        p = new me(email, password, true);
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
