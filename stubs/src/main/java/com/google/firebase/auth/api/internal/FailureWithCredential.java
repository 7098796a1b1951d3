// Stand-in for the failure result that carries the credential that was used.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.DefaultOAuthCredential;

public final class FailureWithCredential {
    public final Status status;

    public FailureWithCredential(Status status, DefaultOAuthCredential credential, String email, String tenant) {
        this.status = status;
    }
}
