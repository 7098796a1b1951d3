package app.tokens;

import d4.l_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i4.m_2;
import i4.n_2;

import java.util.Set;

import t3.p_2;

/**
 * Continuation for auth token results and supplier that rejects a pending mutation batch.
 */
public final class TokenResultHandler implements Continuation, n_2 {
    public final int generation;
    public TokenResultHandler(l_2 store, int generation) {
        this.owner = store;
        this.generation = generation;
    }

    public final Object owner;

    public TokenResultHandler(FirebaseAuthCredentialsProvider provider, int generation) {
        this.owner = provider;
        this.generation = generation;
    }

    @Override
    public Object then(Task task) {
        FirebaseAuthCredentialsProvider provider = (FirebaseAuthCredentialsProvider) this.owner;
        int generation = this.generation;
        synchronized (provider) {
            if (generation != provider.tokenChangeCount) {
                m_2.a(1, "FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                return provider.getToken();
            } else {
                if (task.isSuccessful()) {
                    return Tasks.forResult(((p_2) task.getResult()).a);
                } else {
                    return Tasks.forException(task.getException());
                }
            }
        }
    }

    @Override
    public Object get() {
        l_2 store = (l_2) this.owner;
        f4.f_2 batch = store.c.l(this.generation);
        i4.b_2.g(batch != null, "Attempt to reject nonexistent batch!");
        store.c.a(batch);
        store.c.c();
        Set<e4.f_2> result = batch.b();
        return store.e.e(store.e.a.e(result));
    }
}
