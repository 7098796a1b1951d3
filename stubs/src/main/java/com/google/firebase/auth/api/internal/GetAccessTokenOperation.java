// Stand-in for the auth API's get-token (a stored token, refreshed when it runs out) operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class GetAccessTokenOperation extends RemoteAuthOperation {
    public final String cachedTokenState;

    public GetAccessTokenOperation(String token) {
        cachedTokenState = token;
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
