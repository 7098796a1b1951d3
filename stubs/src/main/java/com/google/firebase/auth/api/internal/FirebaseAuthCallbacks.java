// Stand-in for the auth service's callbacks: the operation they answer and its logger.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public final class FirebaseAuthCallbacks {
    public final RemoteAuthOperation operation;
    public final Logger logger;

    public FirebaseAuthCallbacks(RemoteAuthOperation operation, Logger logger) {
        this.operation = operation;
        this.logger = logger;
    }

    /** failure */
    public void onFailure(Status status) { operation.fail(status); }

    /** success */
    public void onSuccess(Object result) { operation.resultHolder.setResult(result); }
}
