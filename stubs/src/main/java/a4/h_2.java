// Stand-in for Firestore's EventListener.
package a4;

import com.google.firebase.firestore.FirebaseFirestoreException;

public interface h_2<T> {
    void m(T value, FirebaseFirestoreException error);
}
