// Stand-in for the auth API's link-e-mail-credential operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class nb extends td {
    public final t3.f_2 p;

    public nb(t3.f_2 credential, com.google.firebase.auth.FirebaseUser user) {
        p = credential;
        d = user;
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
