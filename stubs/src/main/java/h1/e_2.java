// Stand-in for FirebaseUI's SnapshotParser.
package h1;

public interface e_2<T> {
    /** parseSnapshot: a DocumentSnapshot turned into a model object. */
    T f(Object snapshot);
}
