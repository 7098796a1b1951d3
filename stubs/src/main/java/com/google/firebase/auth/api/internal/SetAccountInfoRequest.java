// Stand-in for the backend's set-account-info request; fields left null stay as they are.
package com.google.firebase.auth.api.internal;

public final class SetAccountInfoRequest {
    public String idToken; // ID token
    public String email; // e-mail
    public String password; // password
    public String displayName; // display name
    public String photoUrl; // photo URL
    public String verificationId; // phone verification id (its number is linked)
    public String smsCode; // the SMS code of that verification
    public boolean deleteAccount; // delete the account
}
