/*
 * Supplies Firebase Auth access tokens and the current user. Auth is installed later through
 * AuthProviderAvailableHandler. Each token change increments a counter, and getToken records that
 * counter so TokenResultHandler can discard a token fetched across a change and ask again. Only
 * one change listener is kept, and it is called immediately on registration and again on every
 * change.
 */
package app.tokens;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.firestore.auth.AuthProviderAvailableHandler;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Listener;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred;

public final class FirebaseAuthCredentialsProvider extends TokenProvider<User> {

    public InternalAuthProvider auth;
    public Listener<User> listener;
    /**
     * Raised on every token change. getToken records it, and TokenResultHandler retries when the
     * value has moved.
     */
    public int tokenChangeCount;
    public boolean forceRefresh;
    public final IdTokenListener authListener = new AuthTokenListener(this);

    public final synchronized User getCurrentUser() {
        String uid = auth == null ? null : auth.getUid();
        // Returns User.EMPTY both when auth is not installed yet and when no one is signed in.
        return uid != null ? new User(uid) : User.EMPTY;
    }

    public final synchronized void notifyTokenChanged() {
        tokenChangeCount++;
        if (listener != null) {
            listener.onValue(getCurrentUser());
        }
    }

    public FirebaseAuthCredentialsProvider(Deferred<InternalAuthProvider> authProvider) {
        AuthProviderAvailableHandler listener = new AuthProviderAvailableHandler(this);
        ((OptionalProvider) authProvider).whenAvailable(listener);
    }

    @Override
    public synchronized Task<String> getToken() {
        if (auth == null) {
            return Tasks.forException(new FirebaseApiNotAvailableException("auth is not available"));
        }
        Task token = auth.getAccessToken(forceRefresh);
        forceRefresh = false;
        // For example, with a recorded 3, a change during the fetch makes the count 4, and the
        // handler calls getToken again.
        final int currentTokenChangeCount = tokenChangeCount;
        return token.continueWithTask(Executors.DIRECT_EXECUTOR, new TokenResultHandler(this, currentTokenChangeCount));
    }

    @Override
    public synchronized void invalidateToken() {
        forceRefresh = true;
    }

    @Override
    public synchronized void addChangeListener(Listener<User> listener) {
        this.listener = listener;


        // Replaces any earlier listener and reports the current user straight away, so the caller
        // never waits for a change.
        listener.onValue(getCurrentUser());
    }
}
