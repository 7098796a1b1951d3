// Stand-in for the account-info reply that ends a sign-in: the account (new or not) goes to the callbacks.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.DefaultOAuthCredential;

public final class FinishSignInCallback implements ApiCallback<GetAccountInfoUser> {
    final ApiCallback<?> resultCallback;
    final Boolean isNewUser;
    final FirebaseAuthCallbacks callbacks;

    public FinishSignInCallback(ApiCallback<?> resultCallback, String rawUserInfo, String providerId, Boolean isNewUser, DefaultOAuthCredential credential,
              FirebaseAuthCallbacks callbacks, GetTokenResponse token) {
        this.resultCallback = resultCallback;
        this.isNewUser = isNewUser;
        this.callbacks = callbacks;
    }

    @Override public void onFailure(String error) { resultCallback.onFailure(error); }

    @Override
    public void onSuccess(GetAccountInfoUser account) {
        account.isNewUser = isNewUser;
        callbacks.onSuccess(account);
    }
}
