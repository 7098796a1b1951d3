// Stand-in for Firestore's internal one-shot listener behind Query.get(): the first snapshot completes the task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.Executors;

public final class GetViaSnapshotListener<T> implements EventListener<T> {
    private final TaskCompletionSource<T> result;
    private final TaskCompletionSource<ListenerRegistration> registration;

    public GetViaSnapshotListener(TaskCompletionSource<T> result, TaskCompletionSource<ListenerRegistration> registration, int source, int kind) {
        // The source and kind arguments are ignored, so the first event of any origin completes
        // the task.
        this.result = result;
        this.registration = registration;
    }

    @Override
    public void onEvent(T value, FirebaseFirestoreException error) {
        if (result.task.isComplete()) return;
        registration.task.addOnCompleteListener(Executors.DIRECT_EXECUTOR, t -> ((ListenerRegistration) t.getResult()).remove());
        if (error != null) result.setException(error); else result.setResult(value);
    }
}
