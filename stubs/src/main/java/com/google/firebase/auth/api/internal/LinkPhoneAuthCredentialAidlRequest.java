// Stand-in for the link-phone-credential request.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.PhoneAuthCredential;

public final class LinkPhoneAuthCredentialAidlRequest {
    public final String cachedState;
    public final PhoneAuthCredential credential;

    public LinkPhoneAuthCredentialAidlRequest(String idToken, PhoneAuthCredential credential) {
        cachedState = idToken;
        this.credential = credential;
    }
}
