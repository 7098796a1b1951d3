/*
 * Receives Firestore document snapshots for the money-given edit screen. Kind 0 stores the
 * customer document on the activity. Any other kind stores the transaction, fills the amount, date
 * and note fields, and loads the bill image. Errors and missing documents are only logged, so
 * earlier data on the activity stays as it was. The two kinds share state through the activity's
 * customer and transactionData fields.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zalrono.cashnepapp.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

import models.Customer;
import models.Transaction;

public final class MoneyGivenSnapshotListener implements EventListener {
    public final int kind;
    public final EditMoneyGiven activity;

    public MoneyGivenSnapshotListener(EditMoneyGiven editMoneyGiven, int kind) {
        this.kind = kind;
        this.activity = editMoneyGiven;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException error) {
        if (kind == 0) {
            EditMoneyGiven editMoneyGiven = this.activity;
            DocumentSnapshot snapshot = (DocumentSnapshot) obj;
            Objects.requireNonNull(editMoneyGiven);
            // The error is checked before the snapshot, so a failed event never touches the
            // activity.
            if (error != null) {
                Log.w("TAG", "Listen failed.", error);
            } else if (snapshot == null || !snapshot.exists()) {
                Log.d("TAG", "Current data: null");
            } else {
                editMoneyGiven.customer = snapshot.toObject(Customer.class);
            }
        } else {
            EditMoneyGiven editMoneyGiven = this.activity;
            DocumentSnapshot snapshot = (DocumentSnapshot) obj;
            Objects.requireNonNull(editMoneyGiven);
            if (error != null) {
                Log.w("TAG", "Listen failed.", error);
            } else if (snapshot == null || !snapshot.exists()) {
                Log.d("TAG", "Current data: null");
            } else {
                // Each new snapshot replaces transactionData and rewrites the form. Text typed
                // before a later remote change is therefore overwritten.
                editMoneyGiven.transactionData = snapshot.toObject(Transaction.class);

                // The title needs both documents. If the transaction arrives first, the title
                // stays unset, because kind 0 never refreshes it. With amount "500" the title
                // reads "You gave ₹500 to " followed by customer.name.
                if(editMoneyGiven.customer!=null)
                    editMoneyGiven.getSupportActionBar().setTitle("You gave ₹" + editMoneyGiven.transactionData.amount + " to " + editMoneyGiven.customer.name);
                editMoneyGiven.amountField.setText(editMoneyGiven.transactionData.amount);
                editMoneyGiven.dateField.setText(editMoneyGiven.transactionData.date);
                editMoneyGiven.noteField.setText(editMoneyGiven.transactionData.note);
                if (editMoneyGiven.transactionData.bill != null) {
                    // Picasso shows gray_bg while the bill loads. A null bill leaves the image
                    // view unchanged.
                    RequestCreator request = Picasso.with(editMoneyGiven.getApplicationContext()).load(editMoneyGiven.transactionData.bill);
                    request.placeholder(R.drawable.gray_bg);
                    request.into(editMoneyGiven.billImageView, null);
                }
            }
        }
    }
}
