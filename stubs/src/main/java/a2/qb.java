// Stand-in for the auth API's reauthenticate-with-e-mail-credential operation.
package a2;

import keyset.KeysetHandle;

public final class qb extends td {
    public final t3.f_2 p;

    public qb(t3.f_2 credential, com.google.firebase.auth.FirebaseUser user) {
        p = credential;
        d = user;
    }

    @Override public m1_2 r() { return new KeysetHandle(this); }
}
