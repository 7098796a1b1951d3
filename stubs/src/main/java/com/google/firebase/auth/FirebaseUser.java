// Stand-in for FirebaseUser: one in-memory account and its profile.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    String email, password, phoneNumber, displayName, photoUrl;
    boolean emailVerified;
    int tokenCount;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() { return uid; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }

    public String getPhoneNumber() { return phoneNumber; }
    public boolean isEmailVerified() { return emailVerified; }

    /** Used by the auth backend stand-in (FirebaseAuthBackend): changes the account; a null value stays as it is. */
    public void change(String email, String password, String phone, String name, String photo) {
        if (email != null) this.email = email;
        if (password != null) this.password = password;
        if (phone != null) phoneNumber = phone;
        if (name != null) displayName = name;
        if (photo != null) photoUrl = photo;
    }

    /** The current ID token of this account (a new one after each sign-in or forced refresh). */
    public String getAccessToken() { return "id-token:" + uid + ":" + tokenCount; }

    /** updateProfile: the request's name and photo become the account's. */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (!request.keepDisplayName) displayName = request.displayName;
        if (!request.keepPhotoUri) photoUrl = request.photoUri;
        return Tasks.forResult(null);
    }

    /** sendEmailVerification: recorded in FirebaseAuth.sentEmails (not sent). */
    public Task<Void> sendEmailVerification() {
        if (email == null) return Tasks.forException(new FirebaseException("account without e-mail"));
        auth.sentEmails.add("VERIFY_EMAIL:" + email);
        return Tasks.forResult(null);
    }
}
