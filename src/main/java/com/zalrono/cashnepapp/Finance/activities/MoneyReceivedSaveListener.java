/*
 * Runs after a new credit transaction is written and shows a toast. When a bill image was picked,
 * it shows the progress dialog and uploads the image to a path built from the user id and the new
 * transaction's id. UrlContinuation turns the upload into a URL, which goes with the transaction
 * reference to ActionCallback on the main thread; failures go to FailureListener. Without a bill
 * it leaves the screen at once.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.widget.Toast;

import app.callbacks.ActionCallback;
import app.tasks.FailureListener;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;

import continuations.UrlContinuation;
import com.google.firebase.storage.StorageReference;
import utils.AppUtils;

public class MoneyReceivedSaveListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final DocumentReference transactionRef;
    public final MoneyReceived activity;



    @Override
    public void onSuccess(Object o) {
        Toast.makeText(activity.getApplicationContext(), "New Transaction Added", Toast.LENGTH_SHORT).show();
        if (activity.billUri != null) {
            activity.progressDialog.show();
            StorageReference ref = activity.imageUploader.child("images/" + activity.currentUser.getUid() + "/bills/" + transactionRef.getId() +
                    "/" + "credit_bill." + AppUtils.getFileExtension(activity.getApplicationContext(), activity.billUri) );
            ref.putFile(activity.billUri).continueWithTask(null, new UrlContinuation(this,ref))
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD,new ActionCallback(this,transactionRef))
                    .addOnFailureListener(new FailureListener(activity, activity.progressDialog));
        } else {
            activity.onBackPressed();
        }
    }

    public MoneyReceivedSaveListener(MoneyReceived moneyReceived, DocumentReference transactionRef){
        this.activity=moneyReceived;
        this.transactionRef=transactionRef;
    }


}
