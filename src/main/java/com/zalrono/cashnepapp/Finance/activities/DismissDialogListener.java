/*
 * Dismisses the dialog whose button was clicked, whichever button it was, and holds no state.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(EditMoneyReceived editMoneyReceived){}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
