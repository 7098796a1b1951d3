/*
 * Runs after an edited transaction has been written. Action 0 shows a toast and, if a bill image
 * was picked, uploads it to the user's bills folder for this transaction. It turns the upload into
 * its download URI and chains a second instance with action 1, which stores that URI in the
 * transaction's bill field. Both success paths end by dismissing the progress dialog and leaving
 * the screen.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;

import app.tasks.FailureListener;
import com.google.firebase.storage.StorageReference;
import utils.AppUtils;

public final class EditReceivedSaveListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final EditMoneyReceived activity;
    public final DocumentReference transactionRef;
    public final int action;
    @Override
    public final void onSuccess(Object o) {
        switch (action){
            case 0:
                EditMoneyReceived moneyReceived = activity;
                Toast.makeText(moneyReceived.getApplicationContext(), "Transaction Updated", Toast.LENGTH_SHORT).show();
                if (moneyReceived.billUri != null) {
                    // Upload the bill, then store its download URL on the transaction
                    final StorageReference ref = moneyReceived.imageUploader.child("images/" + moneyReceived.currentUser.getUid() + "/bills/" + transactionRef.getId() +
                            "/credit_bill." + AppUtils.getFileExtension(moneyReceived.getApplicationContext(), moneyReceived.billUri));
                    // The path ends in credit_bill plus the picked file's own extension, e.g.
                    // images/<uid>/bills/<transaction id>/credit_bill.jpg.
                    ref.putFile(moneyReceived.billUri).continueWithTask(null, new DownloadUrlContinuation(ref,1)).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new EditReceivedSaveListener(moneyReceived, transactionRef, 1))
                            .addOnFailureListener(new FailureListener(moneyReceived, moneyReceived.progressDialog));
                } else {
                    moneyReceived.progressDialog.dismiss();
                    moneyReceived.onBackPressed();
                }
                break;
            default:
                moneyReceived = activity;
                Uri uri = (Uri)o;
                // The bill update is not waited on: the dialog closes and the screen exits right
                // after the update is started.
                transactionRef.update("bill", uri.toString());
                moneyReceived.progressDialog.dismiss();
                moneyReceived.onBackPressed();
                break;
        }

    }

    public EditReceivedSaveListener(EditMoneyReceived editMoneyReceived, DocumentReference transactionRef, int action){
        this.action=action;
        this.activity=editMoneyReceived;
        this.transactionRef=transactionRef;
    }
}
