// Stand-in for the e-mail credential sign-in request; a credential marked for linking carries its ID token.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.EmailAuthCredential;

public class SignInWithEmailCredentialRequest extends VerifyPasswordRequest {
    public SignInWithEmailCredentialRequest(EmailAuthCredential credential) {
        super(credential.email, credential.password, false);
        idToken = credential.isForLinking ? credential.cachedState : null;
    }
}
