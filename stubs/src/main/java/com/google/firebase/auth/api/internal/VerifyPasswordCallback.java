// Stand-in for the sign-in reply: the backend's answer finishes the sign-in; an error fails the callbacks.
package com.google.firebase.auth.api.internal;

import keyset.KeysetHandle;

public final class VerifyPasswordCallback implements ApiCallback<VerifyPasswordResponse> {
    final KeysetHandle a;
    final FirebaseAuthCallbacks b;

    public VerifyPasswordCallback(KeysetHandle handle, FirebaseAuthCallbacks callbacks, int kind) {
        a = handle;
        b = callbacks;
    }

    @Override public void onFailure(String error) { b.onFailure(AuthErrorMapper.toStatus(error)); }

    @Override public void onSuccess(VerifyPasswordResponse response) { KeysetHandle.finishSignIn(a, response, b, this); }
}
