// Stand-in for the backend's sign-in (verify password) response.
package a2;

public class yf {
    /** the account must be confirmed first (the e-mail belongs to another account) */
    public boolean d;
    /** error message */
    public String o;
    public String h;   // e-mail
    public String q;   // tenant
    public String f;   // refresh token
    public String e_3; // ID token
    public long g;     // lifetime in seconds
    public String j;   // provider id
    public String i;   // raw user info
    public Boolean k;  // new user
    public t3.j0_2 c;  // the credential used

    public t3.j0_2 a() { return c; }
}
