// Stand-in for the auth API's operation run by a remote call (r()) on the auth service: b its callbacks, d the user, o its reply holder.
package a2;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public abstract class td extends authops.AuthOperation {
    public final kc b = new kc(this, new Logger("FirebaseAuth", "[" + getClass().getSimpleName() + "] "));
    public FirebaseUser d;
    public sd o;

    public abstract RemoteCall r();

    /** Runs the remote call against the backend over the accounts; an account that comes back is the result. */
    @Override
    public Object run(FirebaseAuth auth) throws Exception {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        r().accept(new lc(new yc(new vd(auth))), source);
        if (!source.task.isComplete()) throw new IllegalStateException("the auth service did not answer");
        if (source.task.getException() != null) throw source.task.getException();
        Object result = source.task.getResult();
        if (!(result instanceof ue)) return result;
        ue account = (ue) result;
        return new t3.e_2(auth.account(account.a), new userinfo.AdditionalUserInfo(Boolean.TRUE.equals(account.i)));
    }

    /** failure that carries the credential */
    public void t(ta failure) throws RemoteException { o.j(new ApiException(failure.a)); }

    /** failure; the sign-out status ends the operation well */
    void u(Status status) {
        if (status.statusCode == 17091) o.i(null);
        else o.j(new ApiException(status));
    }
}
