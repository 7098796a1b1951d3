// Stand-in for App Check's token continuation in Firestore: the token of a finished App Check task.
package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppCheckTokenContinuation implements Continuation {
    public static final AppCheckTokenContinuation INSTANCE = new AppCheckTokenContinuation();

    @Override
    public Object then(Task task) {
        return task.isSuccessful() ? Tasks.forResult(task.getResult()) : Tasks.forException(task.getException());
    }
}
