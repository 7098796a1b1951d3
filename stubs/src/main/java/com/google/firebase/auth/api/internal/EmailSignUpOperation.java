// Stand-in for Firebase Auth's internal create-user-with-e-mail operation.
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

public final class EmailSignUpOperation extends AuthOperation {
    private final String email, password;

    public EmailSignUpOperation(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    @Override
    public Object run(FirebaseAuth auth) throws Exception {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new FirebaseAuthInvalidCredentialsException("not an e-mail address");
        // Firebase throws FirebaseAuthWeakPasswordException here and
        // FirebaseAuthUserCollisionException for a used e-mail; this stub throws plain
        // FirebaseException for both.
        if (password.length() < 6) throw new FirebaseException("password shorter than 6 characters");
        if (auth.findUser(email, null) != null) throw new FirebaseException("e-mail already in use");
        return new AuthResult(auth.newUser(email, password, null), new AdditionalUserInfo(true));
    }
}
