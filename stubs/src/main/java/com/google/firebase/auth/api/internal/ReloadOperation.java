// Stand-in for the auth API's reload-user operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class ReloadOperation extends RemoteAuthOperation {
    public final GetTokenResponse token;

    public ReloadOperation(GetTokenResponse token) {
        this.token = token;
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
