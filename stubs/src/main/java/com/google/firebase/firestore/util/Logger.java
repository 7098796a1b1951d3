// Stand-in for Firestore's internal Logger.
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    public static void doLog(int level, String tag, String message) {
        Log.d("Firestore", tag + ": " + message);
    }
}
