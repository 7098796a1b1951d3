/*
 * Runs after a new debit transaction is written from MoneyGiven's save click listener, and reaches
 * the screen through that listener's activity. Action 0 shows a toast and, if a bill was picked,
 * uploads it as debit_bill under the transaction's id and converts the upload to a URI with
 * UrlContinuation. It then chains a second instance with action 1, which closes the dialog, writes
 * the URI into the transaction's bill field and leaves the screen. With no bill, action 0 leaves
 * the screen directly.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;

import app.tasks.FailureListener;
import continuations.UrlContinuation;
import com.google.firebase.storage.StorageReference;
import utils.AppUtils;

public final class NewMoneyGivenSaveListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final MoneyGiven.SaveClickListener owner;
    public final DocumentReference transactionRef;
    public final int action;


    @Override
    public final void onSuccess(Object o) {
        switch (action){
            case 0:
                MoneyGiven.SaveClickListener clickListener = owner;
                Toast.makeText(clickListener.activity.getApplicationContext(), "New Transaction Added", Toast.LENGTH_SHORT).show();
                if (clickListener.activity.billUri != null) {
                    clickListener.activity.progressDialog.show();
                    // Same path layout as the received screens, but the file is named debit_bill
                    // plus the picked file's extension, e.g. debit_bill.png.
                    StorageReference ref = clickListener.activity.imageUploader.child("images/" + clickListener.activity.currentUser.getUid() + "/bills/" + transactionRef.getId() + "/debit_bill." +
                            AppUtils.getFileExtension(clickListener.activity.getApplicationContext(), clickListener.activity.billUri));
                    ref.putFile(clickListener.activity.billUri).continueWithTask(null,new UrlContinuation(clickListener,ref))
                            .addOnSuccessListener(TaskExecutors.MAIN_THREAD,new NewMoneyGivenSaveListener(clickListener,transactionRef,1))
                            .addOnFailureListener(new FailureListener(clickListener.activity, clickListener.activity.progressDialog));
                } else {
                    clickListener.activity.onBackPressed();
                }
                break;
            default:
                clickListener = owner;
                Uri uri = (Uri)o;
                clickListener.activity.progressDialog.dismiss();
                transactionRef.update("bill", uri.toString());
                clickListener.activity.onBackPressed();
                break;
        }

    }

    public NewMoneyGivenSaveListener(MoneyGiven.SaveClickListener clickListener,DocumentReference transactionRef, int action){
        this.owner=clickListener;
        this.transactionRef=transactionRef;
        this.action=action;
    }
}
