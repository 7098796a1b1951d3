package app.tokens;

import d4.l_2;

import g2.j_2;

import i4.m_2;
import i4.n_2;

import java.util.Set;

import t3.p_2;

/**
 * Continuation for auth token results and supplier that rejects a pending mutation batch.
 */
public final class TokenResultHandler implements g2.a_2, n_2 {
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
    public Object e(g2.g_2 task) {
        FirebaseAuthCredentialsProvider provider = (FirebaseAuthCredentialsProvider) this.owner;
        int generation = this.generation;
        synchronized (provider) {
            if (generation != provider.tokenChangeCount) {
                m_2.a(1, "FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                return provider.getToken();
            } else {
                if (task.n()) {
                    return j_2.d(((p_2) task.k()).a);
                } else {
                    return j_2.c(task.j());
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
