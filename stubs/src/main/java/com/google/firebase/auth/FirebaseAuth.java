// Stand-in for FirebaseAuth: accounts kept in memory, e-mail and phone sign-in, recorded e-mails, sign-out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.internal.InternalTokenResult;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class FirebaseAuth implements InternalAuthProvider {
    private static FirebaseAuth instance;

    public FirebaseUser currentUser;
    /** The request client, the app and the tenant that sign-in operations are built with. */
    public final AuthApiClient apiClient = new AuthApiClient(this);
    public final FirebaseApp app = FirebaseApp.getInstance();
    public String tenantId;
    /** Verification and password-reset e-mails, recorded as "KIND:address" instead of being sent. */
    public final List<String> sentEmails = new ArrayList<>();
    /** SMS codes sent, by verification id, as {phone number, code}. */
    public final Map<String, String[]> sentCodes = new LinkedHashMap<>();
    /** Verification ids whose code has signed in; a code is used once. */
    public final Set<String> usedCodes = new HashSet<>();
    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private final List<IdTokenListener> tokenListeners = new ArrayList<>();

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** For tests: no accounts, nobody signed in. */
    public static synchronized void reset() { instance = null; }

    public FirebaseUser getCurrentUser() { return currentUser; }

    public void signOut() { signIn(null); }

    public synchronized FirebaseUser findUser(String email, String phone) {
        for (FirebaseUser u : accounts.values()) {
            if (email != null && email.equalsIgnoreCase(u.email) || phone != null && phone.equals(u.phoneNumber)) return u;
        }
        return null;
    }

    public synchronized FirebaseUser newUser(String email, String password, String phone) {
        FirebaseUser u = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        u.email = email;
        u.password = password;
        u.phoneNumber = phone;
        accounts.put(u.getUid(), u);
        return u;
    }

    /** Used by the auth backend stand-in (FirebaseAuthBackend): the account with this uid or current ID token; delete. */
    public synchronized FirebaseUser account(String uidOrIdToken) {
        for (FirebaseUser u : accounts.values()) {
            if (u.getUid().equals(uidOrIdToken) || u.getAccessToken().equals(uidOrIdToken)) return u;
        }
        return null;
    }

    public synchronized void delete(FirebaseUser user) { accounts.remove(user.getUid()); }

    public boolean passwordMatches(FirebaseUser user, String password) {
        return user.password != null && user.password.equals(password);
    }

    /** Makes the user the signed-in one (null signs out) and tells the token listeners. */
    public void signIn(FirebaseUser user) {
        List<IdTokenListener> listeners;
        synchronized (this) {
            if (user != null) user.tokenCount++;
            currentUser = user;
            listeners = new ArrayList<>(tokenListeners);
        }
        for (IdTokenListener l : listeners) l.onIdTokenChanged(new InternalTokenResult());
    }

    /** signInWithCredential for a phone credential: the code must be the one sent for that verification. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent;
        synchronized (this) {
            sent = sentCodes.get(credential.verificationId);
            if (sent == null || !sent[1].equals(credential.smsCode) || !usedCodes.add(credential.verificationId))
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("wrong SMS code"));
        }
        FirebaseUser user = findUser(null, sent[0]);
        boolean isNew = user == null;
        if (isNew) user = newUser(null, null, sent[0]);
        signIn(user);
        return Tasks.forResult(new AuthResult(user, new AdditionalUserInfo(isNew)));
    }

    @Override
    public synchronized String getUid() { return currentUser == null ? null : currentUser.getUid(); }

    @Override
    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        FirebaseUser user = currentUser;
        if (user == null) return Tasks.forResult(new GetTokenResult(null));
        if (forceRefresh) user.tokenCount++;
        return Tasks.forResult(new GetTokenResult(user.getAccessToken()));
    }

    @Override
    public synchronized void addIdTokenListener(IdTokenListener listener) { tokenListeners.add(listener); }
}
