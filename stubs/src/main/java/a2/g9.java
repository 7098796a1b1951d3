// Stand-in for the link-phone-credential request.
package a2;

public final class g9 {
    public final String a;
    public final t3.v_2 b;

    public g9(String idToken, t3.v_2 credential) {
        a = idToken;
        b = credential;
    }
}
