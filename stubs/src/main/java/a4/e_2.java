// Stand-in for Firestore's internal one-shot listener behind Query.get(): the first snapshot completes the task.
package a4;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class e_2<T> implements h_2<T> {
    private final g2.h_2<T> result;
    private final g2.h_2<o_2> registration;

    public e_2(g2.h_2<T> result, g2.h_2<o_2> registration, int source, int kind) {
        this.result = result;
        this.registration = registration;
    }

    @Override
    public void m(T value, FirebaseFirestoreException error) {
        if (result.a.m()) return;
        registration.a.c(i4.j_2.b, t -> ((o_2) t.k()).remove());
        if (error != null) result.a(error); else result.b(value);
    }
}
