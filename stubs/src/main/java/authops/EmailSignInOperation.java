// Stand-in for Firebase Auth's internal sign-in-with-e-mail-and-password operation.
package authops;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class EmailSignInOperation extends AuthOperation {
    private final String email, password;

    public EmailSignInOperation(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public Object run(FirebaseAuth auth) throws Exception {
        FirebaseUser user = auth.findUser(email, null);
        if (user == null) throw new FirebaseException("no account with this e-mail");
        if (!auth.passwordMatches(user, password)) throw new t3.k_2("wrong password");
        return new t3.e_2(user, new userinfo.AdditionalUserInfo(false));
    }
}
