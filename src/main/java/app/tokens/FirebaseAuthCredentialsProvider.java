package app.tokens;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i4.l_2;

import w3.u_2;

public final class FirebaseAuthCredentialsProvider extends TokenProvider<User> {

    public v3.b_2 auth;
    public l_2<User> listener;
    public int tokenChangeCount;
    public boolean forceRefresh;
    public final v3.a_2 authListener = new AuthTokenListener(this);

    public final synchronized User getCurrentUser() {
        String uid = auth == null ? null : auth.a();
        return uid != null ? new User(uid) : User.EMPTY;
    }

    public final synchronized void notifyTokenChanged() {
        tokenChangeCount++;
        if (listener != null) {
            listener.b(getCurrentUser());
        }
    }

    public FirebaseAuthCredentialsProvider(k4.a_2<v3.b_2> authProvider) {
        a4.g_2 listener = new a4.g_2(this);
        ((u_2) authProvider).a(listener);
    }

    @Override
    public synchronized Task<String> getToken() {
        if (auth == null) {
            return Tasks.forException(new q3.a_2("auth is not available"));
        }
        Task token = auth.c(forceRefresh);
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
