// Stand-in for the auth API's sign-up-with-password operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class CreateUserWithEmailAndPasswordOperation extends RemoteAuthOperation {
    public final VerifyPasswordRequest request;

    public CreateUserWithEmailAndPasswordOperation(String email, String password) {
        request = new VerifyPasswordRequest(email, password, true);
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
