/*
 * Success listener for two withdrawal steps, chosen by kind. Kind 0 reads the wallet and, on the
 * main thread, passes control to WithdrawStepCallback to deduct coins. Any other kind writes a
 * Withdrawal Request activity record and then lets WithdrawStepCallback link it to the request.
 */
package com.zalrono.cashnepapp.Earn.activities;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import utils.AppUtils;

public final class WithdrawCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final Withdraw act;
    /**
     * For kind 0, ref1 is the wallet and ref2 is the withdrawal request. For kind 1, ref1 is the
     * new user activity and ref2 is the request.
     */
    public final DocumentReference ref1;
    public final DocumentReference ref2;

    public WithdrawCallback(Withdraw act, DocumentReference ref1, DocumentReference ref2, int kind) {
        this.kind = kind;
        this.act = act;
        this.ref1 = ref1;
        this.ref2 = ref2;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0: {
                // A fresh auto-id under Users/<uid>/Activity, which the kind 1 step later writes.
                DocumentReference newRef = act.db.collection("Users").document(act.user.getUid())
                        .collection("Activity").document();

                // Reads the wallet before the deduction step, which reads the balance again in its transaction.
                Task<DocumentSnapshot> future = ref1.get();
                WithdrawStepCallback cb = new WithdrawStepCallback(act, ref1, newRef, ref2);
                future.addOnSuccessListener(TaskExecutors.MAIN_THREAD, cb);
                break;
            }
            default: {
                TaskActivity taskActivity = new TaskActivity();
                taskActivity.setName("Withdrawal Request");
                // Records the same fixed 4000 that the transaction subtracts from coin_balance.
                taskActivity.setPoint(4000);
                taskActivity.setDate(AppUtils.currentDate());
                taskActivity.setApproved(false);

                // Argument order makes the next step treat ref2 as the request and ref1 as the
                // saved activity.
                ref1.set(taskActivity).addOnSuccessListener(new WithdrawStepCallback(act, ref2, ref1, taskActivity));
                break;
            }
        }
    }
}
