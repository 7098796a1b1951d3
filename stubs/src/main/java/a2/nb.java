// Stand-in for the auth API's link-e-mail-credential operation.
package a2;

import keyset.KeysetHandle;

public final class nb extends td {
    public final t3.f_2 p;

    public nb(t3.f_2 credential, com.google.firebase.auth.FirebaseUser user) {
        p = credential;
        d = user;
    }

    @Override public m1_2 r() { return new KeysetHandle(this); }
}
