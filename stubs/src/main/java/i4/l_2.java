// Stand-in for Firestore's internal value Listener.
package i4;

public interface l_2<T> {
    void b(T value);
}
