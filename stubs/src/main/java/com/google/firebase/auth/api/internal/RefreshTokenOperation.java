// Stand-in for the auth API's refresh-token operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class RefreshTokenOperation extends RemoteAuthOperation {
    public final String refreshToken;

    public RefreshTokenOperation(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
