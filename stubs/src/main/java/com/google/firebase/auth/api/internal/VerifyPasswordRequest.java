// Stand-in for the backend's password sign-in request: e-mail, password, sign up first, and the ID token of the account to link to (or none).
package com.google.firebase.auth.api.internal;

public class VerifyPasswordRequest {
    public final String email;
    public final String password;
    public final boolean signUp;
    public String idToken;

    public VerifyPasswordRequest(String email, String password, boolean signUp) {
        this.email = email;
        this.password = password;
        this.signUp = signUp;
    }
}
