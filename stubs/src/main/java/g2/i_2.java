// Stand-in for the Play services TaskExecutors: the main-thread executor.
package g2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i_2 {
    /** Runs each command on the main thread, after the current work. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor MAIN_THREAD = a;
    public static final Executor main = a;
    public static final Executor DEFAULT = a;
}
