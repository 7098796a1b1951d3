// Stand-in for the auth API's link-phone-credential operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class pb extends td {
    public final t3.v_2 p;

    public pb(t3.v_2 credential, com.google.firebase.auth.FirebaseUser user) {
        p = credential;
        d = user;
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
