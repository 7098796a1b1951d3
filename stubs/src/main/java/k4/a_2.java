// Stand-in for Firebase's Deferred component (a component that may become available later).
package k4;

public interface a_2<T> {
    /** DeferredHandler: told once the component is available. */
    interface a_3<T> {
        void b(b_2<T> provider);
    }
}
