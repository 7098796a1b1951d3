// Stand-in for androidx.appcompat.app.AlertController: holds what an AlertDialog.Builder collects (AlertParams, also b_2).
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
