// Stand-in for the Play services Task (com.google.android.gms.tasks.Task with its implementation).
package g2;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class g_2<T> {
    private final Object mu = new Object();
    private boolean done, canceled;
    private T value;
    private Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    public boolean m() { synchronized (mu) { return done; } }
    public boolean n() { synchronized (mu) { return done && !canceled && failure == null; } }
    public boolean isCanceled() { synchronized (mu) { return canceled; } }

    public T k() {
        synchronized (mu) {
            if (!done) throw new IllegalStateException("task not complete");
            if (canceled) throw new IllegalStateException("task canceled");
            if (failure != null) throw new RuntimeException(failure);
            return value;
        }
    }
    public T getResult() { return k(); }
    public Exception j() { synchronized (mu) { return failure; } }

    /** Completes with a result (TaskCompletionSource.setResult). */
    public void p(T result) { finish(result, null, false); }
    public void setResult(T result) { p(result); }
    public void setException(Exception e) { finish(null, e, false); }
    public void cancel() { finish(null, null, true); }

    private void finish(T result, Exception e, boolean cancel) {
        List<Runnable> run;
        synchronized (mu) {
            if (done) throw new IllegalStateException("task already complete");
            done = true; value = result; failure = e; canceled = cancel;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    /** Runs the action on the executor once the task is complete (at once if it already is). */
    protected void whenDone(Executor executor, Runnable action) {
        Executor ex = executor == null ? i_2.a : executor;
        Runnable post = () -> ex.execute(action);
        synchronized (mu) {
            if (!done) { waiting.add(post); return; }
        }
        post.run();
    }

    public g_2<T> g(Executor executor, OnSuccessListener<? super T> listener) {
        whenDone(executor, () -> { if (n()) listener.onSuccess(value); });
        return this;
    }
    public g_2<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) { return g(executor, listener); }
    public g_2<T> addSuccessListener(Executor executor, OnSuccessListener<? super T> listener) { return g(executor, listener); }
    public g_2<T> addResultListenerOn(Executor executor, OnSuccessListener<? super T> listener) { return g(executor, listener); }
    public g_2<T> f(OnSuccessListener<? super T> listener) { return g(i_2.a, listener); }
    public g_2<T> addOnSuccessListener(OnSuccessListener<? super T> listener) { return f(listener); }
    public g_2<T> addResultListener(OnSuccessListener<? super T> listener) { return f(listener); }

    public g_2<T> e(Executor executor, d_2 listener) {
        whenDone(executor, () -> { Exception e = j(); if (e != null) listener.c(e); });
        return this;
    }

    public g_2<T> addFailureListener(Executor executor, d_2 listener) { return e(executor, listener); }

    public g_2<T> d(d_2 listener) { return e(i_2.a, listener); }
    public g_2<T> addFailureListener(d_2 listener) { return e(i_2.a, listener); }
    public g_2<T> addOnFailureListener(d_2 listener) { return d(listener); }

    public g_2<T> c(Executor executor, c_2 listener) {
        whenDone(executor, () -> listener.a(this));
        return this;
    }

    /** continueWithTask: the continuation's answer, or the task it returns, completes the new task. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> g_2<R> i(Executor executor, a_2 continuation) {
        g_2<R> next = new g_2<>();
        whenDone(executor, () -> {
            try {
                Object out = continuation.e(this);
                if (out instanceof g_2) {
                    g_2 inner = (g_2) out;
                    inner.whenDone(Runnable::run, () -> next.copy(inner));
                } else {
                    next.p((R) out);
                }
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
    public <R> g_2<R> continueWithTask(Executor executor, a_2 continuation) { return i(executor, continuation); }
    public <R> g_2<R> o(Executor executor, a_2 continuation) { return i(executor, continuation); }

    @SuppressWarnings("unchecked")
    private void copy(g_2<?> from) {
        if (from.isCanceled()) cancel();
        else if (from.j() != null) setException(from.j());
        else p((T) from.value);
    }
}
