// Stand-in for androidx.appcompat.app.AlertController: holds what an AlertDialog.Builder collects (AlertParams).
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        /** Title. */
        public CharSequence mTitle;
        /** Message. */
        public CharSequence mMessage;
        /** Positive button text and listener. */
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Negative button text and listener. */
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
