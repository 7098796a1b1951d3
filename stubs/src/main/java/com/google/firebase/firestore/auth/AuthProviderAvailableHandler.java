// Stand-in for Firestore's handler that hooks its auth credentials provider to Auth once Auth is available.
package com.google.firebase.firestore.auth;

import app.tokens.FirebaseAuthCredentialsProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AuthProviderAvailableHandler implements Deferred.DeferredHandler<InternalAuthProvider> {
    private final FirebaseAuthCredentialsProvider provider;

    public AuthProviderAvailableHandler(FirebaseAuthCredentialsProvider provider) {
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
