// Stand-in for the backend's set-account-info response: d the new ID token, e the new refresh token (empty once the account is gone).
package a2;

public final class eg {
    public final String d;
    public final String e;

    public eg(String idToken, String refreshToken) {
        d = idToken;
        e = refreshToken;
    }
}
