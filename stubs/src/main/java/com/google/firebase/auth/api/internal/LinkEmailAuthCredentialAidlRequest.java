// Stand-in for the link-e-mail-credential request.
package com.google.firebase.auth.api.internal;

public final class LinkEmailAuthCredentialAidlRequest {
    public final String email;
    public final String password;
    public final String cachedState;

    public LinkEmailAuthCredentialAidlRequest(String email, String password, String idToken) {
        this.email = email;
        this.password = password;
        cachedState = idToken;
    }
}
