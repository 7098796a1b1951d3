// Stand-in for Firestore's handler that hooks its auth credentials provider to Auth once Auth is available.
package a4;

import app.tokens.FirebaseAuthCredentialsProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class g_2 implements Deferred.DeferredHandler<InternalAuthProvider> {
    private final FirebaseAuthCredentialsProvider provider;

    public g_2(FirebaseAuthCredentialsProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handle(Provider<InternalAuthProvider> auth) {
        synchronized (provider) {
            provider.auth = auth.get();
            provider.notifyTokenChanged();
            provider.auth.addIdTokenListener(provider.authListener);
        }
    }
}
