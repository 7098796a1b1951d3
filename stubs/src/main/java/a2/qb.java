// Stand-in for the auth API's reauthenticate-with-e-mail-credential operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class qb extends td {
    public final t3.f_2 p;

    public qb(t3.f_2 credential, com.google.firebase.auth.FirebaseUser user) {
        p = credential;
        d = user;
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
