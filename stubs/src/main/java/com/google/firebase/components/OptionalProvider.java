// Stand-in for Firebase's OptionalProvider: a Deferred that hands its component to waiting handlers once set.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import java.util.ArrayList;
import java.util.List;

public final class OptionalProvider<T> implements Deferred<T>, Provider<T> {
    private Provider<T> provider;
    private final List<Deferred.DeferredHandler<T>> waiting = new ArrayList<>();

    public static <T> OptionalProvider<T> of(Provider<T> provider) {
        OptionalProvider<T> p = new OptionalProvider<>();
        p.set(provider);
        return p;
    }

    /** whenAvailable: the handler runs now if the component is there, else when it is set. */
    public void whenAvailable(Deferred.DeferredHandler<T> handler) {
        synchronized (this) {
            if (provider == null) { waiting.add(handler); return; }
        }
        handler.handle(this);
    }

    public void set(Provider<T> provider) {
        List<Deferred.DeferredHandler<T>> run;
        synchronized (this) {
            if (this.provider != null) throw new IllegalStateException("already set");
            this.provider = provider;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Deferred.DeferredHandler<T> h : run) h.handle(this);
    }

    @Override
    public T get() {
        Provider<T> p;
        synchronized (this) { p = provider; }
        return p == null ? null : p.get();
    }
}
