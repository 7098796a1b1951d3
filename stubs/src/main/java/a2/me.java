// Stand-in for the backend's password sign-in request: a e-mail, b password, c sign up first, d the ID token of the account to link to (or none).
package a2;

public class me {
    public final String a;
    public final String b;
    public final boolean c;
    public String d;

    public me(String email, String password, boolean signUp) {
        a = email;
        b = password;
        c = signUp;
    }
}
