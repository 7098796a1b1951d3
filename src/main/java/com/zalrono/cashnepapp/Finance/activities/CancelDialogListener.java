/*
 * Handles a dialog button by building a fresh dialog from the stored builder and dismissing that
 * dialog; the activity argument is not kept.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder builder;
    public CancelDialogListener(EditCustomer activity, AlertDialog.Builder builder){
        this.builder = builder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        builder.create().dismiss();
    }
}
