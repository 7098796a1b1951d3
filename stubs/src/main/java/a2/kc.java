// Stand-in for the auth service's callbacks: a is the operation they answer, b the logger.
package a2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public final class kc {
    public final td a;
    public final Logger b;

    public kc(td operation, Logger logger) {
        a = operation;
        b = logger;
    }

    /** failure */
    public void d(Status status) { a.u(status); }

    /** success */
    public void e(Object result) { a.o.i(result); }
}
