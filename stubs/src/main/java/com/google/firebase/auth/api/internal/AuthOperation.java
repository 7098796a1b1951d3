// Stand-in for Firebase Auth's internal API operation: one request and its sign-in callback.
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.SignInCallback;

public abstract class AuthOperation {
    public SignInCallback callback;

    /** There is one app only: nothing to keep. */
    public void setApp(FirebaseApp app) { }
    public void setCallback(SignInCallback callback) { this.callback = callback; }

    /** Does the request against the accounts; the answer becomes the task's result. */
    public abstract Object run(FirebaseAuth auth) throws Exception;
}
