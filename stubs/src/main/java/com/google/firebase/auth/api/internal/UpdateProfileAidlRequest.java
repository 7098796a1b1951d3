// Stand-in for the update-profile request.
package com.google.firebase.auth.api.internal;

public final class UpdateProfileAidlRequest {
    public final String cachedState;
    public final ProfileChangeRequest profileChangeRequest;

    public UpdateProfileAidlRequest(String idToken, ProfileChangeRequest change) {
        cachedState = idToken;
        profileChangeRequest = change;
    }
}
