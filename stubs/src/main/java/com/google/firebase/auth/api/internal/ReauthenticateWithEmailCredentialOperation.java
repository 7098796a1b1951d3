// Stand-in for the auth API's reauthenticate-with-e-mail-credential operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.firebase.auth.EmailAuthCredential;
import keyset.KeysetHandle;

public final class ReauthenticateWithEmailCredentialOperation extends RemoteAuthOperation {
    public final EmailAuthCredential credential;

    public ReauthenticateWithEmailCredentialOperation(EmailAuthCredential credential, com.google.firebase.auth.FirebaseUser user) {
        this.credential = credential;
        this.user = user;
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
