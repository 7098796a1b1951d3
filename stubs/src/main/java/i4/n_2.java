// Stand-in for Firestore's internal Supplier.
package i4;

public interface n_2<T> {
    T get();
}
