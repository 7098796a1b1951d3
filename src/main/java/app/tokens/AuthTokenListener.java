/*
 * Forwards every Firebase Auth ID-token change to its FirebaseAuthCredentialsProvider, which bumps
 * its change count and notifies its listener.
 */
package app.tokens;

import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.internal.InternalTokenResult;

public final class AuthTokenListener implements IdTokenListener {
    public final FirebaseAuthCredentialsProvider owner;

    public AuthTokenListener(FirebaseAuthCredentialsProvider provider) {
        owner = provider;
    }

    @Override
    public final void onIdTokenChanged(InternalTokenResult tokenResult) {
        owner.notifyTokenChanged();
    }
}
