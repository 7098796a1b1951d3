// Stand-in for the auth API's sign-in-with-password operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class SignInWithEmailAndPasswordOperation extends RemoteAuthOperation {
    public final VerifyPasswordRequest request;

    public SignInWithEmailAndPasswordOperation(String email, String password) {
        request = new VerifyPasswordRequest(email, password, false);
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
