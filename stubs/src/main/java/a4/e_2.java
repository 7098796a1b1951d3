// Stand-in for Firestore's internal one-shot listener behind Query.get(): the first snapshot completes the task.
package a4;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class e_2<T> implements h_2<T> {
    private final TaskCompletionSource<T> result;
    private final TaskCompletionSource<o_2> registration;

    public e_2(TaskCompletionSource<T> result, TaskCompletionSource<o_2> registration, int source, int kind) {
        this.result = result;
        this.registration = registration;
    }

    @Override
    public void m(T value, FirebaseFirestoreException error) {
        if (result.task.isComplete()) return;
        registration.task.addOnCompleteListener(i4.j_2.b, t -> ((o_2) t.getResult()).remove());
        if (error != null) result.setException(error); else result.setResult(value);
    }
}
