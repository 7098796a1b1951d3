// Stand-in for a minified auth type with two roles: the reply to an account update (the account is read again with the new tokens), and an out-of-band e-mail request (e-mail and request type).
package com.google.firebase.auth.api.internal;

import keyset.KeysetHandle;

public final class GetOobConfirmationCodeRequest implements ApiCallback<SetAccountInfoResponse> {
    public final String email;
    public final String requestType;
    final KeysetHandle handle;
    final FirebaseAuthCallbacks callbacks;
    final GetTokenResponse token;
    final ApiCallback<?> resultCallback;

    public GetOobConfirmationCodeRequest(KeysetHandle handle, SetAccountInfoRequest request, GetAccountInfoUser account, FirebaseAuthCallbacks callbacks, GetTokenResponse token, ApiCallback<?> resultCallback) {
        email = request.email;
        requestType = null;
        this.handle = handle;
        this.callbacks = callbacks;
        this.token = token;
        this.resultCallback = resultCallback;
    }

    public GetOobConfirmationCodeRequest(String email, String requestType) {
        this.email = email;
        this.requestType = requestType;
        handle = null;
        callbacks = null;
        token = null;
        resultCallback = null;
    }

    @Override public void onFailure(String error) { resultCallback.onFailure(error); }

    @Override
    public void onSuccess(SetAccountInfoResponse response) {
        GetTokenResponse token = response.idToken == null || response.idToken.isEmpty() ? this.token
                : new GetTokenResponse(response.refreshToken, response.idToken, IdTokenParser.getLifetimeSeconds(response.idToken), "Bearer");
        KeysetHandle.handleRefresh(handle, token, null, false, callbacks, resultCallback);
    }
}
