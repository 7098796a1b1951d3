// Stand-in for the auth API's sign-in-with-e-mail-credential operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.firebase.auth.EmailAuthCredential;
import keyset.KeysetHandle;

public final class SignInWithEmailCredentialOperation extends RemoteAuthOperation {
    public final SignInWithEmailCredentialRequest request;

    public SignInWithEmailCredentialOperation(EmailAuthCredential credential) {
        request = new SignInWithEmailCredentialRequest(credential);
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
