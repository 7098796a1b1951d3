// Stand-in for the auth API's update-profile operation.
package a2;

import keyset.KeysetHandle;

public final class ob extends td {
    public final wf p;

    public ob(wf change, com.google.firebase.auth.FirebaseUser user) {
        p = change;
        d = user;
    }

    @Override public m1_2 r() { return new KeysetHandle(this); }
}
