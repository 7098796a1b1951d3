// Stand-in for the auth API's operation run by a remote call (createRemoteCall) on the auth service: its callbacks, the user and its reply holder.
package com.google.firebase.auth.api.internal;

import a2.sd;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public abstract class RemoteAuthOperation extends AuthOperation {
    public final FirebaseAuthCallbacks callbacks = new FirebaseAuthCallbacks(this, new Logger("FirebaseAuth", "[" + getClass().getSimpleName() + "] "));
    public FirebaseUser user;
    public sd resultHolder;

    public abstract RemoteCall createRemoteCall();

    /** Runs the remote call against the backend over the accounts; an account that comes back is the result. */
    @Override
    public Object run(FirebaseAuth auth) throws Exception {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        createRemoteCall().accept(new FirebaseAuthGmsClient(new IFirebaseAuthService(new FirebaseAuthBackend(auth))), source);
        if (!source.task.isComplete()) throw new IllegalStateException("the auth service did not answer");
        if (source.task.getException() != null) throw source.task.getException();
        Object result = source.task.getResult();
        if (!(result instanceof GetAccountInfoUser)) return result;
        GetAccountInfoUser account = (GetAccountInfoUser) result;
        return new AuthResult(auth.account(account.localId), new AdditionalUserInfo(Boolean.TRUE.equals(account.isNewUser)));
    }

    /** failure that carries the credential */
    public void failWithCredential(FailureWithCredential failure) throws RemoteException { resultHolder.setException(new ApiException(failure.status)); }

    /** failure; the sign-out status ends the operation well */
    void fail(Status status) {
        if (status.statusCode == 17091) resultHolder.setResult(null);
        else resultHolder.setException(new ApiException(status));
    }
}
