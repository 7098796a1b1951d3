// Stand-in for Firebase's Deferred component (a component that may become available later).
package com.google.firebase.inject;

public interface Deferred<T> {
    /** DeferredHandler: told once the component is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
