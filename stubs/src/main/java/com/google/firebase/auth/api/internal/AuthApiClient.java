// Stand-in for Firebase Auth's internal API client: runs an operation and gives its task.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthApiClient {
    private final FirebaseAuth auth;

    public AuthApiClient(FirebaseAuth auth) {
        this.auth = auth;
    }

    /** execute: an AuthResult answer signs its user in through the operation's callback. */
    @SuppressWarnings("unchecked")
    public <T> Task<T> execute(AuthOperation operation) {
        try {
            Object result = operation.run(auth);
            if (result instanceof AuthResult && operation.callback != null) operation.callback.onSignedIn(((AuthResult) result).getUser());
            return Tasks.forResult((T) result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
