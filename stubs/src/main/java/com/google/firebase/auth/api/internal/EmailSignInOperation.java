// Stand-in for Firebase Auth's internal sign-in-with-e-mail-and-password operation.
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;

public final class EmailSignInOperation extends AuthOperation {
    private final String email, password;

    /**
     * The tenant id is dropped, so every account is searched; Firebase signs in within the set
     * tenant.
     */
    public EmailSignInOperation(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public Object run(FirebaseAuth auth) throws Exception {
        FirebaseUser user = auth.findUser(email, null);
        if (user == null) throw new FirebaseException("no account with this e-mail");
        if (!auth.passwordMatches(user, password)) throw new FirebaseAuthInvalidCredentialsException("wrong password");
        return new AuthResult(user, new AdditionalUserInfo(false));
    }
}
