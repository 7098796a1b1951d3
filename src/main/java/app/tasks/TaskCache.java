package app.tasks;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TaskCache {
    public static final TaskCache instance = new TaskCache();

    /**
     * Weak values let a cached entry exist without keeping its task alive. Keys come from
     * task.getReference().toString().
     */
    public final Map<String, WeakReference<StorageTask<?>>> tasks = new HashMap<>();
    public final Object lock = new Object();

    // Drops the entry for this task's key if it points to this task or to one already collected.
    public void remove(StorageTask<?> task) {
        synchronized (lock){
            String key = task.getReference().toString();
            WeakReference<StorageTask<?>> reference = tasks.get(key);
            StorageTask<?> cached = (reference != null) ? reference.get() : null;
            // A newer task stored under the same key is left in place.
            if(cached == null || cached == task){
                tasks.remove(key);
            }
        }
    }
}
