// Stand-in for the backend's get-account-info request by ID token.
package com.google.firebase.auth.api.internal;

public final class GetAccountInfoRequest {
    public final String idToken;

    public GetAccountInfoRequest(String idToken, int kind) {
        this.idToken = idToken;
    }
}
