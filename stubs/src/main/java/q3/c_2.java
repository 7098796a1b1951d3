// Stand-in for FirebaseApp: the one default app over the running application.
package q3;

import android.content.Context;

public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    public static c_2 getInstance() { return DEFAULT; }

    /** The running application's context. */
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
