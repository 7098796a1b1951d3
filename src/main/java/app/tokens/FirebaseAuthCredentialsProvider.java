package app.tokens;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i4.l_2;

import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred;

public final class FirebaseAuthCredentialsProvider extends TokenProvider<User> {

    public InternalAuthProvider auth;
    public l_2<User> listener;
    public int tokenChangeCount;
    public boolean forceRefresh;
    public final IdTokenListener authListener = new AuthTokenListener(this);

    public final synchronized User getCurrentUser() {
        String uid = auth == null ? null : auth.getUid();
        return uid != null ? new User(uid) : User.EMPTY;
    }

    public final synchronized void notifyTokenChanged() {
        tokenChangeCount++;
        if (listener != null) {
            listener.b(getCurrentUser());
        }
    }

    public FirebaseAuthCredentialsProvider(Deferred<InternalAuthProvider> authProvider) {
        a4.g_2 listener = new a4.g_2(this);
        ((OptionalProvider) authProvider).whenAvailable(listener);
    }

    @Override
    public synchronized Task<String> getToken() {
        if (auth == null) {
            return Tasks.forException(new FirebaseApiNotAvailableException("auth is not available"));
        }
        Task token = auth.getAccessToken(forceRefresh);
        forceRefresh = false;
        final int currentTokenChangeCount = tokenChangeCount;
        return token.continueWithTask(i4.j_2.b, new TokenResultHandler(this, currentTokenChangeCount));
    }

    @Override
    public synchronized void invalidateToken() {
        forceRefresh = true;
    }

    @Override
    public synchronized void addChangeListener(l_2<User> listener) {
        this.listener = listener;


        listener.b(getCurrentUser());
    }
}
