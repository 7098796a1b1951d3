// Stand-in for the account-info reply that ends a sign-in: the account (new or not) goes to the callbacks.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.DefaultOAuthCredential;

public final class FinishSignInCallback implements ApiCallback<GetAccountInfoUser> {
    final ApiCallback<?> a;
    final Boolean d;
    final FirebaseAuthCallbacks f;

    public FinishSignInCallback(ApiCallback<?> resultCallback, String rawUserInfo, String providerId, Boolean isNewUser, DefaultOAuthCredential credential,
              FirebaseAuthCallbacks callbacks, GetTokenResponse token) {
        a = resultCallback;
        d = isNewUser;
        f = callbacks;
    }

    @Override public void onFailure(String error) { a.onFailure(error); }

    @Override
    public void onSuccess(GetAccountInfoUser account) {
        account.isNewUser = d;
        f.onSuccess(account);
    }
}
