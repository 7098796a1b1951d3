// Stand-in for the auth token: the refresh token, the access (ID) token, its lifetime in seconds and when issued; parseJson reads its JSON form.
package com.google.firebase.auth.api.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTokenResponse {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final long issuedAt;

    public GetTokenResponse(String refreshToken, String idToken, Long expiresIn, String tokenType) {
        this(refreshToken, idToken, expiresIn, System.currentTimeMillis());
    }

    GetTokenResponse(String refreshToken, String idToken, Long expiresIn, long issuedAt) {
        this.refreshToken = refreshToken;
        accessToken = idToken;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
    }

    /** Reads {"refresh_token", "access_token", "expires_in", "issued_at"}. */
    public static GetTokenResponse parseJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new GetTokenResponse(o.optString("refresh_token", null), o.optString("access_token", null),
                    o.optLong("expires_in"), o.optLong("issued_at"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a token: " + e.getMessage(), e);
        }
    }

    /** Still valid for at least five minutes. */
    public boolean isValid() {
        return accessToken != null && expiresIn != null && issuedAt + expiresIn * 1000L > System.currentTimeMillis() + 300_000L;
    }
}
