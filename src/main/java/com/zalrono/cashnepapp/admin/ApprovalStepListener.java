/*
 * Handles the Firestore success callbacks for approving a task and for binding one row of the
 * pending list. Each instance handles one step, and its constructor sets which. Step 0 fills a
 * row's title from the task document and starts a lookup of the task's user for the same row. In
 * the approval chain, steps 1 and 2 each start one read and attach a new listener, built with the
 * next constructor, to that read. Each step's result therefore arrives as the argument of the next
 * step. Step 3 ends the chain by adding the points in a transaction and reporting to
 * PendingTaskResultListener.
 */
package com.zalrono.cashnepapp.admin;

import android.util.Log;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.models.PendingTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Steps 1 to 3 chain the approval: read the wallet, read the activity entry,
 * then add the task's points to the wallet's coin balance in a transaction.
 */
public final class ApprovalStepListener implements com.google.android.gms.tasks.OnSuccessListener {
    /**
     * The constructor used fixes the step, and with it the types held in owner, payload and
     * target. The casts in onSuccess depend on that pairing.
     */
    public final int step;
    public final Object owner;
    public final Object payload;
    public final Object target;

    /**
     * Step 1 is created by ApproveDialogListener and runs once the Activity entry is marked
     * approved; that update's result is not used.
     */
    public ApprovalStepListener(ApproveDialogListener dialogListener, PendingTask task, DocumentReference activityDoc) {
        this.step = 1;
        this.owner = dialogListener;
        this.payload = task;
        this.target = activityDoc;
    }

    /**
     * Step 0 is used for row binding; it is the only step whose owner is the adapter rather than
     * the dialog listener.
     */
    public ApprovalStepListener(PendingTaskAdapter adapter, PendingTask task, PendingTaskList.TaskViewHolder holder) {
        this.step = 0;
        this.owner = adapter;
        this.payload = task;
        this.target = holder;
    }

    /**
     * Step 3 is built by step 2 and receives the activity snapshot as its result.
     */
    public ApprovalStepListener(ApproveDialogListener dialogListener, DocumentSnapshot walletSnapshot, DocumentReference walletDoc) {
        this.step = 3;
        this.owner = dialogListener;
        this.payload = walletSnapshot;
        this.target = walletDoc;
    }

    /**
     * Step 2 is built by step 1 and receives the wallet snapshot as its result.
     */
    public ApprovalStepListener(ApproveDialogListener dialogListener, DocumentReference activityDoc, DocumentReference walletDoc) {
        this.step = 2;
        this.owner = dialogListener;
        this.payload = activityDoc;
        this.target = walletDoc;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.step) {


            case 0: {
                PendingTaskAdapter adapter = (PendingTaskAdapter) (this.owner);
                PendingTask task = (PendingTask) (this.payload);
                PendingTaskList.TaskViewHolder holder = (PendingTaskList.TaskViewHolder) (this.target);
                // Here the result is the task document; only its title field is read.
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                // The user document is fetched separately, and PendingTaskResultListener fills the
                // rest of the same row from it when it arrives.
                Task<DocumentSnapshot> userTask = adapter.pendingTaskList.firestore.collection("Users").document(task.getUser_id()).get();
                PendingTaskResultListener userListener = new PendingTaskResultListener(holder);
                userTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, userListener);
                holder.titleText.setText(snapshot.get("title", String.class));
                return;
            }
            case 1: {
                ApproveDialogListener dialogListener = (ApproveDialogListener) (this.owner);
                PendingTask task = (PendingTask) (this.payload);
                DocumentReference activityDoc = (DocumentReference) (this.target);
                // Wallet path is Users/{user_id}/Wallet/{user_id}; the wallet document id equals
                // the user id.
                DocumentReference walletDoc = dialogListener.details.firestore.collection("Users").document(task.getUser_id()).collection("Wallet").document(task.getUser_id());
                Task<DocumentSnapshot> walletTask = walletDoc.get();
                ApprovalStepListener next = new ApprovalStepListener(dialogListener, activityDoc, walletDoc);
                walletTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, next);
                return;
            }
            case 2: {
                ApproveDialogListener dialogListener = (ApproveDialogListener) (this.owner);
                DocumentReference activityDoc = (DocumentReference) (this.payload);
                DocumentReference walletDoc = (DocumentReference) (this.target);
                DocumentSnapshot walletSnapshot = (DocumentSnapshot) result;
                Task<DocumentSnapshot> activityTask = activityDoc.get();
                // The wallet snapshot is carried into the next listener; step 3 reads the balance
                // again in the transaction that adds the points.
                ApprovalStepListener next = new ApprovalStepListener(dialogListener, walletSnapshot, walletDoc);
                activityTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, next);
                return;
            }
            default: {
                ApproveDialogListener dialogListener = (ApproveDialogListener) (this.owner);
                DocumentSnapshot walletSnapshot = (DocumentSnapshot) (this.payload);
                DocumentReference walletDoc = (DocumentReference) (this.target);
                DocumentSnapshot activitySnapshot = (DocumentSnapshot) result;
                Log.d("TAG", "onSuccess: " + activitySnapshot.getData());
                // The value goes through String.valueOf before parsing, so a stored integer like
                // 30 becomes "30" and parses. A missing field becomes "null", and parseInt rejects
                // it with NumberFormatException.
                int points = Integer.parseInt(String.valueOf(activitySnapshot.get("point")));
                // The balance is read again in the transaction that adds to it, so another approval
                // made since step 2 is kept. Example: a coin_balance of 120 and a point of 30 write 150.
                Task updateTask = dialogListener.details.firestore.runTransaction(transaction -> {
                    // The read inside the transaction comes before its write, as Firestore
                    // requires. If the wallet changes before commit, Firestore reruns this
                    // function with the new balance.
                    int balance = Integer.parseInt(String.valueOf(transaction.get(walletDoc).get("coin_balance")));
                    transaction.update(walletDoc, "coin_balance", points + balance);
                    // The transaction's result value is unused; only its success matters to the
                    // listener below.
                    return null;
                });
                PendingTaskResultListener doneListener = new PendingTaskResultListener(dialogListener);
                updateTask.addOnSuccessListener(doneListener);
                return;
            }
        }
    }
}
