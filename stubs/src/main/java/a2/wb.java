// Stand-in for the auth API's send-password-reset-e-mail operation (the in-memory backend has no use for settings and tenant).
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class wb extends td {
    public final m3_2 p;

    public wb(String email, Object settings, String tenant, String requestType) {
        p = new m3_2(email, "sendPasswordResetEmail".equals(requestType) ? "PASSWORD_RESET" : requestType);
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }

    /** Like sendPasswordResetEmail, the task ends with no value (a Task of Void) once the e-mail is recorded. */
    @Override public Object run(com.google.firebase.auth.FirebaseAuth auth) throws Exception { super.run(auth); return null; }
}
