// Stand-in for Firestore's internal Logger.
package i4;

import android.util.Log;

public final class m_2 {
    public static void a(int level, String tag, String message) {
        Log.d("Firestore", tag + ": " + message);
    }
}
