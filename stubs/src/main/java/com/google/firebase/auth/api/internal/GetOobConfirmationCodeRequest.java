// Stand-in for a minified auth type with two roles: the reply to an account update (the account is read again with the new tokens), and an out-of-band e-mail request (a e-mail, b type).
package com.google.firebase.auth.api.internal;

import keyset.KeysetHandle;

public final class GetOobConfirmationCodeRequest implements ApiCallback<SetAccountInfoResponse> {
    public final String email;
    public final String requestType;
    final KeysetHandle h;
    final FirebaseAuthCallbacks k;
    final GetTokenResponse t;
    final ApiCallback<?> s;

    public GetOobConfirmationCodeRequest(KeysetHandle handle, SetAccountInfoRequest request, GetAccountInfoUser account, FirebaseAuthCallbacks callbacks, GetTokenResponse token, ApiCallback<?> resultCallback) {
        email = request.email;
        requestType = null;
        h = handle;
        k = callbacks;
        t = token;
        s = resultCallback;
    }

    public GetOobConfirmationCodeRequest(String email, String requestType) {
        this.email = email;
        this.requestType = requestType;
        h = null;
        k = null;
        t = null;
        s = null;
    }

    @Override public void onFailure(String error) { s.onFailure(error); }

    @Override
    public void onSuccess(SetAccountInfoResponse response) {
        GetTokenResponse token = response.idToken == null || response.idToken.isEmpty() ? t
                : new GetTokenResponse(response.refreshToken, response.idToken, IdTokenParser.getLifetimeSeconds(response.idToken), "Bearer");
        KeysetHandle.handleRefresh(h, token, null, false, k, s);
    }
}
