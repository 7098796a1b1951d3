// Stand-in for the secure-token service's refresh request.
package com.google.firebase.auth.api.internal;

public final class SecureTokenRequest {
    public final String refreshToken;

    public SecureTokenRequest(String refreshToken) { this.refreshToken = refreshToken; }
}
