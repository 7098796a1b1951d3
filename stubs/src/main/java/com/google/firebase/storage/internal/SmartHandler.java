// Stand-in for the Storage task listener executor: the given executor, or the main thread when none.
package com.google.firebase.storage.internal;

import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;

public final class SmartHandler {
    private final Executor executor;

    public SmartHandler(Executor executor) {
        this.executor = executor != null ? executor : TaskExecutors.MAIN_THREAD;
    }

    public void callBack(Runnable command) {
        executor.execute(command);
    }
}
