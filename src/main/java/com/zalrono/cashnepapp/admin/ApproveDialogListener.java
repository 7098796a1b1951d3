/*
 * When the approve dialog is confirmed, this sets complete on the pendingTasks entry and approved
 * on the user's Activity entry for the task. It then starts the ApprovalStepListener chain, which
 * credits the task's points to the user's wallet.
 */
package com.zalrono.cashnepapp.admin;

import android.content.DialogInterface;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.zalrono.cashnepapp.Earn.models.PendingTask;

public class ApproveDialogListener implements DialogInterface.OnClickListener {
    public final PendingTaskDetails details;
    public final PendingTask pendingTask;


    public ApproveDialogListener(PendingTaskDetails details, PendingTask task) {
        this.details = details;
        this.pendingTask = task;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        details.progressDialog.show();
        DocumentReference pendingDoc = details.firestore.collection("pendingTasks").document(details.pendingTaskId);
        Boolean approved = Boolean.TRUE;
        // No listener is attached here, so the chain below does not wait for this write or react
        // to it.
        pendingDoc.update("complete", approved);
        DocumentReference activityDoc = details.firestore.collection("Users").document(this.pendingTask.getUser_id()).collection("Activity").document(this.pendingTask.getTask_id());
        Task approveTask = activityDoc.update("approved", approved);
        PendingTask task = this.pendingTask;
        ApprovalStepListener listener = new ApprovalStepListener(this, task, activityDoc);
        // The crediting chain begins only after the Activity entry's approved flag is written.
        approveTask.addOnSuccessListener(listener);
    }
}
