// Stand-in for the auth service: each call runs its request against the backend through KeysetHandle's sign-in roles, answering the operation's callbacks.
package com.google.firebase.auth.api.internal;

import androidx.fragment.app.k0_2;

import keyset.KeysetHandle;

public class IFirebaseAuthService {
    final FirebaseAuthBackend backend;
    final KeysetHandle handle;

    public IFirebaseAuthService(FirebaseAuthBackend backend) {
        this.backend = backend;
        handle = new KeysetHandle(backend);
    }

    /** sign in with e-mail and password */
    public void signInWithEmailAndPassword(VerifyPasswordRequest request, FirebaseAuthCallbacks callbacks) { handle.sendRequest(request, callbacks); }
    /** sign up with e-mail and password */
    public void createUserWithEmailAndPassword(VerifyPasswordRequest request, FirebaseAuthCallbacks callbacks) { handle.sendRequest(request, callbacks); }
    /** sign in with an e-mail credential, or link it */
    public void signInWithEmailCredential(SignInWithEmailCredentialRequest request, FirebaseAuthCallbacks callbacks) { handle.sendRequest(request, callbacks); }

    /** link an e-mail and password to the account */
    public void linkEmailAuthCredential(LinkEmailAuthCredentialAidlRequest request, FirebaseAuthCallbacks callbacks) {
        SetAccountInfoRequest change = new SetAccountInfoRequest();
        change.email = request.email;
        change.password = request.password;
        update(request.cachedState, change, callbacks);
    }

    /** update display name and photo */
    public void updateProfile(UpdateProfileAidlRequest request, FirebaseAuthCallbacks callbacks) {
        SetAccountInfoRequest change = new SetAccountInfoRequest();
        change.displayName = request.profileChangeRequest.displayName;
        change.photoUrl = request.profileChangeRequest.photoUrl;
        update(request.cachedState, change, callbacks);
    }

    /** link a phone number */
    public void linkPhoneAuthCredential(LinkPhoneAuthCredentialAidlRequest request, FirebaseAuthCallbacks callbacks) {
        SetAccountInfoRequest change = new SetAccountInfoRequest();
        change.verificationId = request.credential.verificationId;
        change.smsCode = request.credential.smsCode;
        update(request.cachedState, change, callbacks);
    }

    void update(String idToken, SetAccountInfoRequest change, FirebaseAuthCallbacks callbacks) {
        change.idToken = idToken;
        KeysetHandle.fetchAccountInfo(handle, callbacks, new GetTokenResponse(null, idToken, IdTokenParser.getLifetimeSeconds(idToken), "Bearer"), change,
                new ForwardingCallback(callbacks, 8));
    }

    /** set account info directly */
    public void setAccountInfo(SetAccountInfoRequest request, FirebaseAuthCallbacks callbacks) { backend.setAccountInfo(request, new KeysetHandle(new SetAccountInfoCall(callbacks, handle))); }

    /** refresh with a refresh token */
    public void refreshToken(String refreshToken, FirebaseAuthCallbacks callbacks) {
        k0_2 call = new k0_2(null);
        call.f_4 = callbacks;
        call.g = handle;
        backend.secureToken(new SecureTokenRequest(refreshToken), new KeysetHandle(call, null));
    }

    /** a token, refreshed when it runs out */
    public void getAccessToken(String token, FirebaseAuthCallbacks callbacks) { handle.parseToken(token, new ForwardingCallback(callbacks, 8)); }

    /** reload the account */
    public void reload(GetTokenResponse token, FirebaseAuthCallbacks callbacks) { KeysetHandle.handleRefresh(handle, token, null, false, callbacks, new ForwardingCallback(callbacks, 8)); }

    /** send an out-of-band e-mail */
    public void sendGetOobConfirmationCodeEmail(GetOobConfirmationCodeRequest request, FirebaseAuthCallbacks callbacks) { handle.deliver(request, callbacks); }
}
