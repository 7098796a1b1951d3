// Stand-in for the auth API's send-password-reset-e-mail operation (the in-memory backend has no use for settings and tenant).
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class SendGetOobConfirmationCodeEmailOperation extends RemoteAuthOperation {
    public final GetOobConfirmationCodeRequest request;

    public SendGetOobConfirmationCodeEmailOperation(String email, Object settings, String tenant, String requestType) {
        request = new GetOobConfirmationCodeRequest(email, "sendPasswordResetEmail".equals(requestType) ? "PASSWORD_RESET" : requestType);
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }

    /** Like sendPasswordResetEmail, the task ends with no value (a Task of Void) once the e-mail is recorded. */
    @Override public Object run(com.google.firebase.auth.FirebaseAuth auth) throws Exception { super.run(auth); return null; }
}
