// Stand-in for FirebaseApp: the one default app over the running application.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() { return DEFAULT; }

    /** The running application's context. */
    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
