// Stand-in for the link-e-mail-credential request.
package a2;

public final class c9 {
    public final String a;
    public final String b;
    public final String c;

    public c9(String email, String password, String idToken) {
        a = email;
        b = password;
        c = idToken;
    }
}
