// Stand-in for Firebase Auth's AuthResult.
package com.google.firebase.auth;

/**
 * Firebase's AuthResult is an interface, not a class.
 */
public class AuthResult {
    private final FirebaseUser user;
    private final AdditionalUserInfo info;

    public AuthResult(FirebaseUser user, AdditionalUserInfo info) {
        this.user = user;
        this.info = info;
    }

    public FirebaseUser getUser() { return user; }
    public AdditionalUserInfo getAdditionalUserInfo() { return info; }
}
