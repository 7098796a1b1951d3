// Stand-in for the account-info reply before an account update: the update is sent next.
package com.google.firebase.auth.api.internal;

import keyset.KeysetHandle;

public final class SendAccountUpdateCallback implements ApiCallback<GetAccountInfoUser> {
    final KeysetHandle handle;
    final ApiCallback<?> resultCallback;
    final FirebaseAuthCallbacks callbacks;
    final GetTokenResponse token;
    final SetAccountInfoRequest request;

    public SendAccountUpdateCallback(KeysetHandle handle, ApiCallback<?> resultCallback, FirebaseAuthCallbacks callbacks, GetTokenResponse token, SetAccountInfoRequest request) {
        this.handle = handle;
        this.resultCallback = resultCallback;
        this.callbacks = callbacks;
        this.token = token;
        this.request = request;
    }

    @Override public void onFailure(String error) { resultCallback.onFailure(error); }

    @Override public void onSuccess(GetAccountInfoUser account) { KeysetHandle.sendAccountUpdate(handle, callbacks, token, account, request, resultCallback); }
}
