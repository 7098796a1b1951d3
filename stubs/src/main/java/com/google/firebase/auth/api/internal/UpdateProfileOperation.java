// Stand-in for the auth API's update-profile operation.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class UpdateProfileOperation extends RemoteAuthOperation {
    public final ProfileChangeRequest profileChangeRequest;

    public UpdateProfileOperation(ProfileChangeRequest change, com.google.firebase.auth.FirebaseUser user) {
        profileChangeRequest = change;
        this.user = user;
    }

    @Override public RemoteCall createRemoteCall() { return new KeysetHandle(this); }
}
