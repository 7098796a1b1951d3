// Stand-in for FirebaseAuthInvalidCredentialsException.
package t3;

import com.google.firebase.FirebaseException;

public class k_2 extends FirebaseException {
    public k_2(String message) {
        super(message);
    }
}
