// Stand-in for the auth token: d the refresh token, e_3 the ID token, f its lifetime in seconds, h when issued; v0 reads its JSON form.
package a2;

import org.json.JSONException;
import org.json.JSONObject;

public class af {
    public final String d;
    public final String e_3;
    public final Long f;
    public final long h;

    public af(String refreshToken, String idToken, Long expiresIn, String tokenType) {
        this(refreshToken, idToken, expiresIn, System.currentTimeMillis());
    }

    af(String refreshToken, String idToken, Long expiresIn, long issuedAt) {
        d = refreshToken;
        e_3 = idToken;
        f = expiresIn;
        h = issuedAt;
    }

    /** Reads {"refresh_token", "access_token", "expires_in", "issued_at"}. */
    public static af v0(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new af(o.optString("refresh_token", null), o.optString("access_token", null),
                    o.optLong("expires_in"), o.optLong("issued_at"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a token: " + e.getMessage(), e);
        }
    }

    /** Still valid for at least five minutes. */
    public boolean x0() {
        return e_3 != null && f != null && h + f * 1000L > System.currentTimeMillis() + 300_000L;
    }
}
