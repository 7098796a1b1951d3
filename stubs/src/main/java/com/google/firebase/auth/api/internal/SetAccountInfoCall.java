// Stand-in for a set-account-info call in flight: its callbacks and the handle that runs its requests.
package com.google.firebase.auth.api.internal;

import keyset.KeysetHandle;

public final class SetAccountInfoCall {
    public final FirebaseAuthCallbacks callbacks;
    public final KeysetHandle requestHandle;

    public SetAccountInfoCall(FirebaseAuthCallbacks callbacks, KeysetHandle handle) {
        this.callbacks = callbacks;
        requestHandle = handle;
    }
}
