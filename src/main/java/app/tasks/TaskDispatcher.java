package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * kind picks the listener type obj is cast to: 0 result listener, 1 value listener, 2 completion
 * listener, and anything else an action listener.
 */
public final class TaskDispatcher implements ListenerRegistry.Notifier {

    public final int kind;

    public final Task task;

    public TaskDispatcher(Task task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onNotify(Object obj, Object result) {
        switch (this.kind) {
            case 0: {
                Task task = this.task;
                com.google.android.gms.tasks.OnSuccessListener resultListener = (com.google.android.gms.tasks.OnSuccessListener) obj;
                Task.TaskResult taskResult = (Task.TaskResult) result;
                // Every case removes the task from TaskCache before its listener runs.
                TaskCache.instance.remove(task);
                resultListener.onSuccess(taskResult);
                return;
            }
            case 1: {
                Task task = this.task;
                OnFailureListener valueListener = (OnFailureListener) obj;
                Task.TaskResult taskResult = (Task.TaskResult) result;
                TaskCache.instance.remove(task);
                valueListener.onFailure(taskResult.getValue());
                return;
            }
            case 2: {
                Task task = this.task;
                OnCompleteListener completeListener = (OnCompleteListener) obj;
                TaskCache.instance.remove(task);
                // The completion listener receives the task itself, not the result.
                completeListener.onComplete(task);
                return;
            }
            default: {
                Task task = this.task;
                OnCanceledListener actionListener = (OnCanceledListener) obj;
                TaskCache.instance.remove(task);
                actionListener.onCanceled();
                return;
            }
        }
    }
}
