// Stand-in for Firestore's internal Executors (a direct executor).
package i4;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor b = Runnable::run;
}
