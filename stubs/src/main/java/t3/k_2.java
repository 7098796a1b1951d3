// Stand-in for FirebaseAuthInvalidCredentialsException.
package t3;

public class k_2 extends q3.f_2 {
    public k_2(String message) {
        super(message);
    }
}
