/*
 * Continues a money-given save after Firestore reports success. Kind 0 follows the transaction
 * write. With a new bill picked, it uploads the file, BillUrlContinuation turns the upload into
 * its download URL, and a kind 1 instance of this class receives that URL. With no new bill, it
 * dismisses progress and leaves the screen. Any other kind stores the URL in the bill field, then
 * dismisses progress and leaves.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;

import java.util.Objects;

import app.tasks.FailureListener;
import continuations.BillUrlContinuation;
import utils.AppUtils;

public final class MoneyGivenSaveListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final EditMoneyGiven activity;
    public final DocumentReference docRef;

    public MoneyGivenSaveListener(EditMoneyGiven activity, DocumentReference docRef, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.docRef = docRef;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "Transaction Updated", Toast.LENGTH_SHORT).show();
                if (activity.billUri != null) {
                    // With extension "png" the path is
                    // images/<user>/bills/<docRef.getId()>/debit_bill.png. A replacement bill with the
                    // same extension uses the same path.
                    com.google.firebase.storage.StorageReference storageRef = activity.imageUploader.child("images/" + activity.currentUser.getUid() + "/bills/" + docRef.getId() + "/debit_bill." + AppUtils.getFileExtension(activity.getApplicationContext(), activity.billUri));
                    // The kind 1 instance reuses this document reference, so the URL lands on the
                    // transaction that was just saved.
                    Task task = storageRef.putFile(activity.billUri).continueWithTask(null, new BillUrlContinuation(activity, storageRef));
                    MoneyGivenSaveListener listener = new MoneyGivenSaveListener(activity, docRef, 1);
                    Objects.requireNonNull(task);
                    // The success callback runs on the main thread, because the next step
                    // dismisses the dialog and navigates. A failed upload or URL lookup goes to
                    // FailureListener.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener).addOnFailureListener(new FailureListener(activity, activity.progressDialog));
                } else {
                    activity.progressDialog.dismiss();
                    activity.onBackPressed();
                }
                break;
            default:
                Uri uri = (Uri) result;
                Objects.requireNonNull(activity);
                // The URL arrives as a Uri and is stored in its string form.
                docRef.update("bill", uri.toString());
                activity.progressDialog.dismiss();
                activity.onBackPressed();
                break;
        }
    }
}
