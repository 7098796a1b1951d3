/*
 * Serves as the deferred handler that installs App Check into an AppCheckCredentialsProvider, and
 * as that provider's App Check token listener. The index argument is not stored, so every instance
 * acts the same.
 */
package app.tokens;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AppCheckTokenListener implements com.google.firebase.appcheck.interop.AppCheckTokenListener, Deferred.DeferredHandler {
    public AppCheckTokenListener(AppCheckCredentialsProvider provider, int index) {
        this.provider = provider;
    }

    public final
    AppCheckCredentialsProvider provider;

    @Override
    public void handle(Provider appCheckProvider) {
        AppCheckCredentialsProvider provider = this.provider;
        // Locking the provider means its synchronized getToken sees either no App Check or a fully
        // registered one.
        synchronized (provider) {
            InteropAppCheckTokenProvider appCheck = (InteropAppCheckTokenProvider) appCheckProvider.get();
            provider.appCheck = appCheck;
            // The provider's get may yield null, which leaves getToken failing and registers no
            // listener.
            if (appCheck != null) {
                appCheck.addAppCheckTokenListener(provider.tokenListener);
            }
        }
    }
}
