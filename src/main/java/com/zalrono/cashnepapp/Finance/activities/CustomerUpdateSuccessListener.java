/*
 * Continues the customer save after a successful Firestore write. Kind 0 follows the field update.
 * If a new image was picked, it uploads the file, DownloadUrlContinuation turns the upload into
 * its download URL, and a kind 1 instance of this class receives that URL. With no new image, it
 * dismisses progress, opens the customer's details and finishes the edit screen. Any other kind
 * writes the URL it receives into the document's image field and then passes on to ResultHandler.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;

import java.util.Objects;

import app.tasks.FailureListener;
import app.tasks.ResultHandler;
import utils.AppUtils;

public final class CustomerUpdateSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final EditCustomer activity;
    public final DocumentReference docRef;

    public CustomerUpdateSuccessListener(EditCustomer activity, DocumentReference docRef, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.docRef = docRef;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "Customer Updated", Toast.LENGTH_SHORT).show();
                if (activity.imageUri != null) {
                    // With extension "jpg" the path is
                    // images/<uid>/customers/<customerId>/cprofile.jpg. A later picture with the
                    // same extension therefore lands on the same path.
                    com.google.firebase.storage.StorageReference storageRef = activity.imageUploader.child("images/" + activity.currentUser.getUid() + "/customers/" + activity.customerId + "/cprofile." + AppUtils.getFileExtension(activity.getApplicationContext(), activity.imageUri));
                    Task task = storageRef.putFile(activity.imageUri).continueWithTask(null, new DownloadUrlContinuation(storageRef, 0));
                    CustomerUpdateSuccessListener listener = new CustomerUpdateSuccessListener(activity, docRef, 1);
                    Objects.requireNonNull(task);
                    // The kind 1 listener is posted on the main thread. A failed upload or URL
                    // lookup goes to FailureListener together with the progress dialog.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener).addOnFailureListener(new FailureListener(activity, activity.progressDialog));
                } else {
                    activity.progressDialog.dismiss();
                    Intent intent = new Intent(activity.getApplicationContext(), CustomerDetails.class);
                    intent.putExtra("customer_id", activity.customerId);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return;
            default:
                // result is the Uri produced by the getDownloadUrl task that the continuation
                // returned.
                Uri uri = (Uri) result;
                Objects.requireNonNull(activity);
                docRef.update("image", uri.toString()).addOnSuccessListener(new ResultHandler(activity));
                break;
        }
    }
}
