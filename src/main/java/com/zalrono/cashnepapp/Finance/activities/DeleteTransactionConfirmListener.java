/*
 * Deletes a transaction document after the user confirms, for either the money-given or the
 * money-received edit screen. The constructor overload sets kind, 0 for given and 1 for received,
 * and onClick casts target back to that screen type. Both branches run the same delete and pass
 * the screen to ResultHandler on success.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.DialogInterface;

import com.google.firebase.firestore.DocumentReference;

import java.util.Objects;

import app.tasks.ResultHandler;

public final class DeleteTransactionConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final DocumentReference docRef;

    public DeleteTransactionConfirmListener(EditMoneyGiven activity, DocumentReference docRef) {
        this.kind = 0;
        this.target = activity;
        this.docRef = docRef;
    }

    public DeleteTransactionConfirmListener(EditMoneyReceived activity, DocumentReference docRef) {
        this.kind = 1;
        this.target = activity;
        this.docRef = docRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any kind other than 0 is treated as the received screen.
        if (kind == 0) {
            EditMoneyGiven moneyGiven = (EditMoneyGiven) this.target;
            DocumentReference transactionRef = this.docRef;
            Objects.requireNonNull(moneyGiven);
            transactionRef.delete().addOnSuccessListener(new ResultHandler(moneyGiven));
        } else {
            EditMoneyReceived moneyReceived = (EditMoneyReceived) this.target;
            DocumentReference transactionRef = this.docRef;
            Objects.requireNonNull(moneyReceived);
            transactionRef.delete().addOnSuccessListener(new ResultHandler(moneyReceived));
        }
    }
}
