// Stand-in for the secure-token service's response: the new ID token and the refresh token.
package com.google.firebase.auth.api.internal;

public class SecureTokenResponse extends GetTokenResponse {
    public final String idToken;
    public final String refreshToken;

    public SecureTokenResponse(String idToken, String refreshToken, long expiresIn) {
        super(refreshToken, idToken, expiresIn, "Bearer");
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }
}
