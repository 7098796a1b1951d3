// Stand-in for the auth API's link-phone-credential operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.firebase.auth.PhoneAuthCredential;
import keyset.KeysetHandle;

public final class LinkPhoneAuthCredentialOperation extends RemoteAuthOperation {
    public final PhoneAuthCredential credential;

    public LinkPhoneAuthCredentialOperation(PhoneAuthCredential credential, com.google.firebase.auth.FirebaseUser user) {
        this.credential = credential;
        this.user = user;
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
