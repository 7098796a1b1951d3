// Stand-in for the auth API's update-profile operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class ob extends td {
    public final wf p;

    public ob(wf change, com.google.firebase.auth.FirebaseUser user) {
        p = change;
        d = user;
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
