/*
 * Success listener for the later withdrawal steps, where the constructor used fixes the step. The
 * reference-only constructor builds the deduction step: a Firestore transaction subtracts 4000
 * from coin_balance, then WithdrawCallback kind 1 gets the activity and request references. The
 * TaskActivity constructor builds the final step, which links the request to the activity and
 * shows a confirmation.
 */
package com.zalrono.cashnepapp.Earn.activities;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;

import utils.MessageDialog;

public final class WithdrawStepCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final Withdraw act;
    public final DocumentReference ref1;
    public final DocumentReference ref2;
    /**
     * Holds the request reference for kind 0 and the saved TaskActivity for kind 1; the casts in
     * onSuccess depend on this.
     */
    public final Object extra;

    public WithdrawStepCallback(Withdraw act, DocumentReference ref1, DocumentReference ref2, DocumentReference extra) {
        this.kind = 0;
        this.act = act;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.extra = extra;
    }

    public WithdrawStepCallback(Withdraw act, DocumentReference ref1, DocumentReference ref2, TaskActivity activity) {
        this.kind = 1;
        this.act = act;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.extra = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0: {
                final DocumentReference walletRef = this.ref1;
                final DocumentReference userActRef = this.ref2;
                // Set by WithdrawCallback kind 0 to the withdrawal request reference.
                final DocumentReference requestRef = (DocumentReference) this.extra;
                DocumentSnapshot snapshot = (DocumentSnapshot) o;

                // Deducts the withdrawal amount from the balance read again in the same transaction,
                // so a change made since the earlier wallet read is kept.
                act.db.runTransaction(transaction -> {
                    String val = String.valueOf(transaction.get(walletRef).get("coin_balance"));
                    // For example, a stored 5000 becomes "5000" and is then updated to 1000. A
                    // missing field yields "null", and parseInt then throws, failing the
                    // transaction.
                    int current = Integer.parseInt(val);

                    transaction.update(walletRef, "coin_balance", current - 4000);
                    return null;
                }).addOnSuccessListener(new WithdrawCallback(act, userActRef, requestRef, 1));
                break;
            }
            default: {
                final DocumentReference requestRef = this.ref1;
                final DocumentReference actRef = this.ref2;
                TaskActivity activity = (TaskActivity) this.extra;
                // The dialog is closed here because this is the last step of the chain.
                act.progressDialog.dismiss();
                // Started without waiting for its result before the dialog below is shown.
                requestRef.update("activity_id", actRef.getId());
                MessageDialog md = new MessageDialog(act);
                // The shown amount comes from the saved activity's point, which is 4000; Wallet is
                // passed as the screen the dialog leads to.
                md.show("Withdraw Request Sent",
                        "Your Request to Withdraw " + activity.getPoint() + " Coin Has been received.",
                        Wallet.class);
                break;
            }
        }
    }
}
