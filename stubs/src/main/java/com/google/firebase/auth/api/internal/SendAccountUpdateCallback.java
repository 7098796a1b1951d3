// Stand-in for the account-info reply before an account update: the update is sent next.
package com.google.firebase.auth.api.internal;

import keyset.KeysetHandle;

public final class SendAccountUpdateCallback implements ApiCallback<GetAccountInfoUser> {
    final KeysetHandle a;
    final ApiCallback<?> b;
    final FirebaseAuthCallbacks c;
    final GetTokenResponse d;
    final SetAccountInfoRequest e;

    public SendAccountUpdateCallback(KeysetHandle handle, ApiCallback<?> resultCallback, FirebaseAuthCallbacks callbacks, GetTokenResponse token, SetAccountInfoRequest request) {
        a = handle;
        b = resultCallback;
        c = callbacks;
        d = token;
        e = request;
    }

    @Override public void onFailure(String error) { b.onFailure(error); }

    @Override public void onSuccess(GetAccountInfoUser account) { KeysetHandle.sendOperation(a, c, d, account, e, b); }
}
