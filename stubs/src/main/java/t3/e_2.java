// Stand-in for Firebase Auth's AuthResult.
package t3;

import com.google.firebase.auth.FirebaseUser;

public class e_2 {
    private final FirebaseUser user;
    private final userinfo.AdditionalUserInfo info;

    public e_2(FirebaseUser user, userinfo.AdditionalUserInfo info) {
        this.user = user;
        this.info = info;
    }

    public FirebaseUser getUser() { return user; }
    public userinfo.AdditionalUserInfo getAdditionalUserInfo() { return info; }
}
