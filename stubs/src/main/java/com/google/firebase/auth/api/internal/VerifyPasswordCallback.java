// Stand-in for the sign-in reply: the backend's answer finishes the sign-in; an error fails the callbacks.
package com.google.firebase.auth.api.internal;

import keyset.KeysetHandle;

public final class VerifyPasswordCallback implements ApiCallback<VerifyPasswordResponse> {
    final KeysetHandle handle;
    final FirebaseAuthCallbacks callbacks;

    public VerifyPasswordCallback(KeysetHandle handle, FirebaseAuthCallbacks callbacks, int kind) {
        this.handle = handle;
        this.callbacks = callbacks;
    }

    @Override public void onFailure(String error) { callbacks.onFailure(AuthErrorMapper.toStatus(error)); }

    @Override public void onSuccess(VerifyPasswordResponse response) { KeysetHandle.finishSignIn(handle, response, callbacks, this); }
}
