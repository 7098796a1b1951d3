// Stand-in for the backend's set-account-info response: the new ID token and the new refresh token (empty once the account is gone).
package com.google.firebase.auth.api.internal;

public final class SetAccountInfoResponse {
    public final String idToken;
    public final String refreshToken;

    public SetAccountInfoResponse(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }
}
