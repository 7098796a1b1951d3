// Stand-in for the profile change request: display name and photo URL.
package com.google.firebase.auth.api.internal;

public final class ProfileChangeRequest {
    public final String displayName;
    public final String photoUrl;

    public ProfileChangeRequest(String displayName, String photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }
}
