// Stand-in for the auth backend API, run in memory over the Auth stand-in's accounts (FirebaseAuth); each call answers through its reply callback.
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultOAuthCredential;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuthBackend {
    /** refresh token -> uid */
    static final Map<String, String> REFRESH = new ConcurrentHashMap<>();
    final FirebaseAuth auth;

    public FirebaseAuthBackend(FirebaseAuth auth) { this.auth = auth; }

    String refreshToken(FirebaseUser user) {
        String token = "refresh:" + UUID.randomUUID();
        REFRESH.put(token, user.getUid());
        return token;
    }

    /** sign in with a password (sign up first when asked; link when the request carries an ID token) */
    public void verifyPassword(VerifyPasswordRequest request, ApiCallback<VerifyPasswordResponse> reply) {
        VerifyPasswordResponse response = new VerifyPasswordResponse();
        response.email = request.email;
        response.providerId = "password";
        FirebaseUser user = auth.findUser(request.email, null);
        if (request.idToken != null) {
            FirebaseUser owner = auth.account(request.idToken);
            if (owner == null) { reply.onFailure("INVALID_ID_TOKEN"); return; }
            if (user != null && user != owner) {
                response.needConfirmation = true;
                response.defaultOAuthCredential = new DefaultOAuthCredential();
            } else if (owner.getEmail() != null) {
                response.errorMessage = "PROVIDER_ALREADY_LINKED";
            } else {
                owner.change(request.email, request.password, null, null, null);
                user = owner;
            }
        } else if (request.signUp) {
            if (!request.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) { reply.onFailure("INVALID_EMAIL"); return; }
            if (request.password.length() < 6) { reply.onFailure("WEAK_PASSWORD : shorter than 6 characters"); return; }
            if (user != null) { reply.onFailure("EMAIL_EXISTS"); return; }
            user = auth.newUser(request.email, request.password, null);
        } else if (user == null) {
            reply.onFailure("EMAIL_NOT_FOUND");
            return;
        } else if (!auth.passwordMatches(user, request.password)) {
            reply.onFailure("INVALID_PASSWORD");
            return;
        }
        if (!response.needConfirmation && response.errorMessage == null) {
            // The ID token is FirebaseUser's plain string, not a signed JWT as the real service
            // issues.
            response.idToken = user.getAccessToken();
            response.refreshToken = refreshToken(user);
            response.expiresIn = 3600;
            response.isNewUser = request.signUp;
        }
        reply.onSuccess(response);
    }

    /** refresh tokens */
    public void secureToken(SecureTokenRequest request, ApiCallback<SecureTokenResponse> reply) {
        // A refresh token stays valid here after a password or e-mail change, which in Firebase
        // revokes it; only a deleted account makes it fail.
        String uid = request.refreshToken == null ? null : REFRESH.get(request.refreshToken);
        FirebaseUser user = uid == null ? null : auth.account(uid);
        // On success the account's current ID token is returned unchanged, where the real service
        // mints a fresh one.
        if (user == null) reply.onFailure("INVALID_REFRESH_TOKEN");
        else reply.onSuccess(new SecureTokenResponse(user.getAccessToken(), request.refreshToken, 3600));
    }

    /** account info by ID token */
    public void getAccountInfo(GetAccountInfoRequest request, ApiCallback<GetAccountInfoUser> reply) {
        FirebaseUser user = auth.account(request.idToken);
        if (user == null) { reply.onFailure("INVALID_ID_TOKEN"); return; }
        GetAccountInfoUser account = new GetAccountInfoUser();
        // Only localId is filled; the real lookup also returns e-mail, phone number, providers and
        // other profile fields.
        account.localId = user.getUid();
        reply.onSuccess(account);
    }

    /** record an out-of-band e-mail ("TYPE:address" in FirebaseAuth.sentEmails); answers with the e-mail */
    public void getOobConfirmationCode(GetOobConfirmationCodeRequest request, ApiCallback<String> reply) {
        if (auth.findUser(request.email, null) == null) { reply.onFailure("EMAIL_NOT_FOUND"); return; }
        // Recorded, not mailed as the real service would.
        auth.sentEmails.add(request.requestType + ":" + request.email);
        reply.onSuccess(request.email);
    }

    /** set account info; a deleted account answers without tokens */
    public void setAccountInfo(SetAccountInfoRequest request, ApiCallback<SetAccountInfoResponse> reply) {
        FirebaseUser user = auth.account(request.idToken);
        if (user == null) { reply.onFailure("INVALID_ID_TOKEN"); return; }
        if (request.deleteAccount) {
            auth.delete(user);
            reply.onSuccess(new SetAccountInfoResponse("", ""));
            return;
        }
        FirebaseUser other = request.email == null ? null : auth.findUser(request.email, null);
        if (other != null && other != user) { reply.onFailure("EMAIL_EXISTS"); return; }
        if (request.password != null && request.password.length() < 6) {
            reply.onFailure("WEAK_PASSWORD : shorter than 6 characters");
            return;
        }
        String phone = null;
        if (request.verificationId != null) {
            String[] sent = auth.sentCodes.get(request.verificationId);
            if (sent == null || !sent[1].equals(request.smsCode)) { reply.onFailure("INVALID_CODE"); return; }
            phone = sent[0];
        }
        user.change(request.email, request.password, phone, request.displayName, request.photoUrl);
        reply.onSuccess(new SetAccountInfoResponse(user.getAccessToken(), refreshToken(user)));
    }
}
