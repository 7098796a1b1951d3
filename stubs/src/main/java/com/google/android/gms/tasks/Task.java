// Stand-in for the Play services Task (com.google.android.gms.tasks.Task with its implementation).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Concrete, with public completion methods, where the library's Task is abstract and is completed
 * through TaskCompletionSource.
 */
public class Task<T> {
    private final Object mu = new Object();
    private boolean done, canceled;
    private T value;
    private Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    public boolean isComplete() { synchronized (mu) { return done; } }
    public boolean isSuccessful() { synchronized (mu) { return done && !canceled && failure == null; } }
    public boolean isCanceled() { synchronized (mu) { return canceled; } }

    public T getResult() {
        synchronized (mu) {
            if (!done) throw new IllegalStateException("task not complete");
            // A canceled task throws IllegalStateException here, where the library throws
            // CancellationException.
            if (canceled) throw new IllegalStateException("task canceled");
            if (failure != null) throw new RuntimeException(failure);
            return value;
        }
    }
    public Exception getException() { synchronized (mu) { return failure; } }

    /** Completes with a result (TaskCompletionSource.setResult). */
    public void setResult(T result) { finish(result, null, false); }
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
        Executor ex = executor == null ? TaskExecutors.MAIN_THREAD : executor;
        Runnable post = () -> ex.execute(action);
        synchronized (mu) {
            if (!done) { waiting.add(post); return; }
        }
        post.run();
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        whenDone(executor, () -> { if (isSuccessful()) listener.onSuccess(value); });
        return this;
    }
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) { return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener); }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> { Exception e = getException(); if (e != null) listener.onFailure(e); });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) { return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener); }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    /** continueWithTask: the continuation's answer, or the task it returns, completes the new task. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <R> Task<R> continueWithTask(Executor executor, Continuation continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                Object out = continuation.then(this);
                // A result that is not a Task, null included, completes the new task with that
                // value; the library expects a Task and fails the new task with a
                // NullPointerException on null.
                if (out instanceof Task) {
                    Task inner = (Task) out;
                    inner.whenDone(Runnable::run, () -> next.copy(inner));
                } else {
                    next.setResult((R) out);
                }
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @SuppressWarnings("unchecked")
    private void copy(Task<?> from) {
        if (from.isCanceled()) cancel();
        else if (from.getException() != null) setException(from.getException());
        else setResult((T) from.value);
    }
}
