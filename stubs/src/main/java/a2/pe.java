// Stand-in for the secure-token service's response: d the new ID token, e the refresh token (also readable as the token it is).
package a2;

public class pe extends af {
    public final String d;
    public final String e;

    public pe(String idToken, String refreshToken, long expiresIn) {
        super(refreshToken, idToken, expiresIn, "Bearer");
        d = idToken;
        e = refreshToken;
    }
}
