/*
 * Supplies App Check tokens as a TokenProvider of strings. The App Check provider arrives later
 * through a deferred callback; until then getToken fails with FirebaseApiNotAvailableException.
 * Once it is available, each getToken asks it for a token, forcing a refresh only on the first
 * call after invalidateToken. All state is guarded by the instance lock, which
 * AppCheckTokenListener also takes when it installs the provider.
 */
package app.tokens;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Listener;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.firestore.auth.AppCheckTokenContinuation;
import com.google.firebase.inject.Deferred;

public final class AppCheckCredentialsProvider extends TokenProvider<String> {

    /**
     * Null until the deferred handler sets it, and it may stay null if the provider resolves to
     * null.
     */
    public InteropAppCheckTokenProvider appCheck;
    /**
     * Set by invalidateToken and consumed by the next getToken, so exactly one request forces a
     * refresh.
     */
    public boolean forceRefresh;
    /**
     * Registered with App Check by AppCheckTokenListener once the provider is available.
     */
    public final com.google.firebase.appcheck.interop.AppCheckTokenListener tokenListener = new AppCheckTokenListener(this,0);

    public AppCheckCredentialsProvider(Deferred<InteropAppCheckTokenProvider> appCheckProvider) {
        Deferred.DeferredHandler listener = new AppCheckTokenListener(this,1);
        ((OptionalProvider) appCheckProvider).whenAvailable(listener);
    }

    @Override
    public synchronized Task<String> getToken() {
        if (appCheck == null) {
            return Tasks.forException(new FirebaseApiNotAvailableException("AppCheck is not available"));
        }
        Task token = appCheck.getToken(forceRefresh);
        forceRefresh = false;
        // The raw result is mapped to a string on the calling thread by AppCheckTokenContinuation.
        return token.continueWithTask(Executors.DIRECT_EXECUTOR, AppCheckTokenContinuation.INSTANCE);
    }

    @Override
    public synchronized void invalidateToken() {
        forceRefresh = true;
    }

    @Override
    public synchronized void addChangeListener(final Listener<String> listener) {}
}
