// Stand-in for Firestore's handler that hooks its auth credentials provider to Auth once Auth is available.
package a4;

import app.tokens.FirebaseAuthCredentialsProvider;

public final class g_2 implements k4.a_2.a_3<v3.b_2> {
    private final FirebaseAuthCredentialsProvider provider;

    public g_2(FirebaseAuthCredentialsProvider provider) {
        this.provider = provider;
    }

    @Override
    public void b(k4.b_2<v3.b_2> auth) {
        synchronized (provider) {
            provider.auth = auth.get();
            provider.notifyTokenChanged();
            provider.auth.b(provider.authListener);
        }
    }
}
