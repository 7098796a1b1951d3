// Stand-in for the backend's sign-in (verify password) response.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.DefaultOAuthCredential;

public class VerifyPasswordResponse {
    /** the account must be confirmed first (the e-mail belongs to another account) */
    public boolean needConfirmation;
    /** error message */
    public String errorMessage;
    public String email;   // e-mail
    public String tenantId;   // tenant
    public String refreshToken;   // refresh token
    public String idToken; // ID token
    public long expiresIn;     // lifetime in seconds
    public String providerId;   // provider id
    public String rawUserInfo;   // raw user info
    public Boolean isNewUser;  // new user
    public DefaultOAuthCredential defaultOAuthCredential;  // the credential used

    public DefaultOAuthCredential getDefaultOAuthCredential() { return defaultOAuthCredential; }
}
