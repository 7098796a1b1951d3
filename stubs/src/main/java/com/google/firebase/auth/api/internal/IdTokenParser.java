// Stand-in for the ID token reader: the lifetime (exp - iat, in seconds) written in a JWT's payload.
package com.google.firebase.auth.api.internal;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class IdTokenParser {
    public static long getLifetimeSeconds(String idToken) {
        try {
            String payload = idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
            return claims.getLong("exp") - claims.getLong("iat");
        } catch (Exception e) {
            return 0L;
        }
    }
}
