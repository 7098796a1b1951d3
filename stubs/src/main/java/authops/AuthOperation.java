// Stand-in for Firebase Auth's internal API operation: one request and its sign-in callback.
package authops;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

public abstract class AuthOperation {
    public authapi.SignInCallback callback;

    /** There is one app only: nothing to keep. */
    public void setApp(FirebaseApp app) { }
    public void f(FirebaseApp app) { setApp(app); }
    public void setCallback(authapi.SignInCallback callback) { this.callback = callback; }

    /** Does the request against the accounts; the answer becomes the task's result. */
    public abstract Object run(FirebaseAuth auth) throws Exception;
}
