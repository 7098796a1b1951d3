// Stand-in for Firebase Auth's EmailAuthCredential.
package t3;

public class f_2 {
    public String d, e_3, g;
    public boolean h;

    public f_2(String email, String password) {
        this.d = email;
        this.e_3 = password;
    }
}
