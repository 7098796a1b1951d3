// Stand-in for the auth API's sign-in-with-password operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class lb extends td {
    public final me p;

    public lb(String email, String password) {
        p = new me(email, password, false);
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
