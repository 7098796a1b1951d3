// Stand-in for androidx.appcompat.app.AlertDialog (also b_2) and its Builder (also b_2.a_2): a framework alert dialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        /** The same parameters under the name some callers use. */
        public final AlertController.AlertParams a = P;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (P.d != null) dialog.setTitle(P.d);
            if (P.f != null) dialog.setMessage(P.f);
            if (P.g != null) dialog.setButton(BUTTON_POSITIVE, P.g, P.h);
            if (P.i != null) dialog.setButton(BUTTON_NEGATIVE, P.i, P.j);
            return dialog;
        }

        public AlertDialog a() {
            return create();
        }
    }
}
