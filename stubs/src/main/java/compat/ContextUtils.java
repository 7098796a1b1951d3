// Stand-in for androidx.core.content.ContextCompat (compat.ContextUtils): starting an activity from any context.
package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ContextUtils {
    public static final class ActivityLauncher {
        public static void startActivity(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
