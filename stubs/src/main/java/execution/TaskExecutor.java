// Stand-in for the Storage task listener executor: the given executor, or the main thread when none.
package execution;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor != null ? executor : g2.i_2.a;
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }
}
