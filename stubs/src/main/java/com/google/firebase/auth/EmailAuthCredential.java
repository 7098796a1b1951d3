// Stand-in for Firebase Auth's EmailAuthCredential.
package com.google.firebase.auth;

/**
 * Firebase's extends AuthCredential; this extends nothing.
 */
public class EmailAuthCredential {
    public String email, password, cachedState;
    public boolean isForLinking;

    public EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
