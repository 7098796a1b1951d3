package com.zalrono.cashnepapp.Finance.activities;

import android.content.DialogInterface;

import com.google.firebase.firestore.DocumentReference;

import java.util.Objects;

import app.tasks.ResultHandler;

/**
 * Runs on "Yes" in the delete-transaction dialog. Kind 0 is EditMoneyGiven and kind 1
 * EditMoneyReceived; both delete the given document and pass the result to a ResultHandler for
 * that activity.
 */
public final class DeleteTransactionConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final DocumentReference docRef;

    public DeleteTransactionConfirmListener(EditMoneyGiven obj, DocumentReference aVar) {
        this.kind = 0;
        this.target = obj;
        this.docRef = aVar;
    }

    public DeleteTransactionConfirmListener(EditMoneyReceived obj, DocumentReference aVar) {
        this.kind = 1;
        this.target = obj;
        this.docRef = aVar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        if (i2 == 0) {
            EditMoneyGiven moneyGiven = (EditMoneyGiven) this.target;
            DocumentReference transactionRef = this.docRef;
            int i3 = EditMoneyGiven.DEFAULT_VALUE;
            // A null activity fails here with NullPointerException before any delete is sent.
            Objects.requireNonNull(moneyGiven);
            transactionRef.delete().addOnSuccessListener(new ResultHandler(moneyGiven));
        } else {
            EditMoneyReceived moneyReceived = (EditMoneyReceived) this.target;
            DocumentReference transactionRef = this.docRef;
            int i3 = EditMoneyReceived.DEFAULT_VALUE;
            Objects.requireNonNull(moneyReceived);
            transactionRef.delete().addOnSuccessListener(new ResultHandler(moneyReceived));
        }
    }
}
