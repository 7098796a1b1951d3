// Stand-in for a plain reply: the result (or the error's status) goes straight to the callbacks.
package com.google.firebase.auth.api.internal;

public final class ForwardingCallback implements ApiCallback {
    final FirebaseAuthCallbacks callbacks;

    public ForwardingCallback(FirebaseAuthCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
    }

    @Override public void onFailure(String error) { callbacks.onFailure(AuthErrorMapper.toStatus(error)); }

    @Override public void onSuccess(Object result) { callbacks.onSuccess(result); }
}
