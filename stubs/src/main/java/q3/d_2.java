// Stand-in for App Check's token continuation in Firestore: the token of a finished App Check task.
package q3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 implements Continuation {
    public static final d_2 h = new d_2();

    @Override
    public Object then(Task task) {
        return task.isSuccessful() ? Tasks.forResult(task.getResult()) : Tasks.forException(task.getException());
    }
}
