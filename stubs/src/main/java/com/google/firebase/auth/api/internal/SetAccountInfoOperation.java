// Stand-in for the auth API's set-account-info (an account left without tokens signs out) operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class SetAccountInfoOperation extends RemoteAuthOperation {
    public final SetAccountInfoRequest request;

    public SetAccountInfoOperation(SetAccountInfoRequest request) {
        this.request = request;
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
