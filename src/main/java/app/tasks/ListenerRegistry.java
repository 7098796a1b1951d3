/*
 * Tracks the listeners of one StorageTask, each paired with a SmartHandler built from the executor
 * it registered with. The mask selects which bits of the task's state call for notification.
 * addListener registers under the task's lock and delivers at once if the state already matches,
 * while notifyListeners delivers to every registered listener when the state matches. Each
 * delivery is a DispatchRunnable posted through the listener's own handler, and it ends in the
 * notifier's onNotify with the task's current result.
 */
package app.tasks;

import android.app.Activity;
import com.google.firebase.storage.internal.SmartHandler;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class ListenerRegistry<ListenerTypeT, ResultTypeT extends StorageTask.TaskResult>  {
    /**
     * A concurrent queue lets notifyListeners iterate while addListener appends; the iterator is
     * weakly consistent and never throws ConcurrentModificationException.
     */
    public final Queue<ListenerTypeT> listeners = new ConcurrentLinkedQueue<>();
    public final HashMap<ListenerTypeT, SmartHandler> executors = new HashMap<>();

    public StorageTask<ResultTypeT> task;
    public int mask;
    public Notifier<ListenerTypeT, ResultTypeT> notifier;

    public void notifyListeners(){
        int flags = task.state;
        // Bitwise test: state 0b0100 with mask 0b0110 gives 0b0100, so listeners are notified;
        // state 0b0001 gives 0 and nothing is sent.
        if((flags & mask) != 0){
            ResultTypeT result = task.getResult();
            for(ListenerTypeT listener : listeners){
                // A listener with no handler entry is skipped.
                SmartHandler executor = executors.get(listener);
                if(executor != null){
                    executor.callBack(new DispatchRunnable(this, listener, result, 1));
                }
            }
        }
    }

    // Registers the listener and runs it at once if the task is already in one of the masked states.
    public void addListener(Activity activity, Executor executor, ListenerTypeT listener) {
        boolean runNow;
        SmartHandler taskExecutor;
        // The state check, the queue append and the handler mapping happen in one block on the
        // task's lock, so code holding that lock sees all three together.
        synchronized (task.lock) {
            int flags = task.state;
            runNow = (flags & mask) != 0;
            listeners.add(listener);
            taskExecutor = new SmartHandler(executor);
            executors.put(listener, taskExecutor);
        }
        // Immediate delivery runs after the lock is released and goes only to the new listener,
        // through its own handler.
        if(runNow){
            final ResultTypeT result = task.getResult();
            taskExecutor.callBack(new DispatchRunnable(this, listener, result, 0));
        }
    }

    public ListenerRegistry(StorageTask<ResultTypeT> task, int mask, Notifier<ListenerTypeT, ResultTypeT> dispatcher){
        this.task = task;
        this.mask = mask;
        this.notifier = dispatcher;
    }

    public interface Notifier<ListenerTypeT, ResultTypeT> {
        void onNotify(ListenerTypeT listener, ResultTypeT result);
    }
}
