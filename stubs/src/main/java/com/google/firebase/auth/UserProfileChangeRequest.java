// Stand-in for Firebase Auth's UserProfileChangeRequest.
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    public final String displayName;
    public final boolean keepDisplayName;
    public final String photoUri;
    public final boolean keepPhotoUri;

    /** name, photo URI, whether the name is left as it is, whether the photo is left as it is. */
    public UserProfileChangeRequest(String displayName, String photoUri, boolean keepName, boolean keepPhoto) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.keepDisplayName = keepName;
        this.keepPhotoUri = keepPhoto;
    }
}
