// Stand-in for Firebase Auth's AdditionalUserInfo.
package com.google.firebase.auth;

public class AdditionalUserInfo {
    public final boolean newUser;

    public AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }
}
