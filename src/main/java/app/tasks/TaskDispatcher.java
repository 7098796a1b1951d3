/*
 * Turns the four Play Services task listener types into a single ListenerRegistry.Notifier, so a
 * registry can deliver results without knowing which listener type it holds. Each branch first
 * removes the task from TaskCache.instance, then calls the listener. A success listener gets the
 * TaskResult, a failure listener gets that result's error, a completion listener gets the task
 * itself, and a cancel listener gets no argument. The kind given to the constructor must match the
 * listener type stored in the registry this notifier serves.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * kind picks the listener type listener is cast to: 0 success listener, 1 failure listener, 2 completion
 * listener, and anything else a cancel listener.
 */
public final class TaskDispatcher implements ListenerRegistry.Notifier {

    public final int kind;

    /**
     * The task is removed from the cache before each callback and is the argument handed to
     * completion listeners.
     */
    public final StorageTask task;

    public TaskDispatcher(StorageTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onNotify(Object listener, Object result) {
        switch (this.kind) {
            case 0: {
                com.google.android.gms.tasks.OnSuccessListener successListener = (com.google.android.gms.tasks.OnSuccessListener) listener;
                StorageTask.TaskResult taskResult = (StorageTask.TaskResult) result;
                // Removal runs before the listener, so the cache entry is already gone when
                // listener code runs; TaskCache.remove drops it only if the key still maps to this
                // task or to a collected one.
                TaskCache.instance.remove(task);
                successListener.onSuccess(taskResult);
                return;
            }
            case 1: {
                OnFailureListener failureListener = (OnFailureListener) listener;
                StorageTask.TaskResult taskResult = (StorageTask.TaskResult) result;
                TaskCache.instance.remove(task);
                // The failure listener receives the error carried in the result, not the result
                // itself.
                failureListener.onFailure(taskResult.getError());
                return;
            }
            case 2: {
                OnCompleteListener completeListener = (OnCompleteListener) listener;
                TaskCache.instance.remove(task);
                // The result argument is ignored here; completion listeners query the task for its
                // outcome.
                completeListener.onComplete(task);
                return;
            }
            default: {
                OnCanceledListener canceledListener = (OnCanceledListener) listener;
                TaskCache.instance.remove(task);
                // Cancel listeners take no argument, so the result is not read.
                canceledListener.onCanceled();
                return;
            }
        }
    }
}
