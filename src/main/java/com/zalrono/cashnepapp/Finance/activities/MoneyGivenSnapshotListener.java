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

/**
 * Kind 0 loads the customer and any other kind the transaction into EditMoneyGiven, once per
 * snapshot.
 */
public final class MoneyGivenSnapshotListener implements EventListener {
    public final int kind;
    public final EditMoneyGiven activity;

    public MoneyGivenSnapshotListener(EditMoneyGiven editMoneyGiven, int ordinal) {
        this.kind = ordinal;
        this.activity = editMoneyGiven;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException error) {
        int i = this.kind;
        if (i == 0) {
            EditMoneyGiven editMoneyGiven = this.activity;
            DocumentSnapshot snapshot = (DocumentSnapshot) obj;
            int i2 = EditMoneyGiven.DEFAULT_VALUE;
            Objects.requireNonNull(editMoneyGiven);
            // Errors and missing documents are only logged, and the fields keep their previous
            // values.
            if (error != null) {
                Log.w("TAG", "Listen failed.", error);
            } else if (snapshot == null || !snapshot.exists()) {
                Log.d("TAG", "Current data: null");
            } else {
                // Each snapshot replaces the customer held by the activity.
                editMoneyGiven.customer = (Customer) snapshot.toObject(Customer.class);
            }
        } else {
            EditMoneyGiven editMoneyGiven2 = this.activity;
            DocumentSnapshot snapshot2 = (DocumentSnapshot) obj;
            int i3 = EditMoneyGiven.DEFAULT_VALUE;
            Objects.requireNonNull(editMoneyGiven2);
            if (error != null) {
                Log.w("TAG", "Listen failed.", error);
            } else if (snapshot2 == null || !snapshot2.exists()) {
                Log.d("TAG", "Current data: null");
            } else {
                editMoneyGiven2.transactionData = (Transaction) snapshot2.toObject(Transaction.class);

                // The title needs both documents. If the transaction arrives first, the title
                // stays unset, because kind 0 never refreshes it. With amount "500" the title
                // reads "You gave ₹500 to " followed by customer.name.
                if(editMoneyGiven2.customer!=null)
                    editMoneyGiven2.getSupportActionBar().setTitle("You gave ₹" + editMoneyGiven2.transactionData.amount + " to " + editMoneyGiven2.customer.name);
                // Fields are overwritten on every snapshot, so text being edited is replaced by a
                // later update.
                editMoneyGiven2.amountField.setText(editMoneyGiven2.transactionData.amount);
                editMoneyGiven2.dateField.setText(editMoneyGiven2.transactionData.date);
                editMoneyGiven2.noteField.setText(editMoneyGiven2.transactionData.note);
                // The bill image loads only when a URL is stored. Otherwise billImage is left
                // untouched.
                if (editMoneyGiven2.transactionData.bill != null) {
                    RequestCreator create = Picasso.with(editMoneyGiven2.getApplicationContext()).load(editMoneyGiven2.transactionData.bill);
                    create.placeholder(R.drawable.gray_bg);
                    create.into(editMoneyGiven2.billImageView, null);
                }
            }
        }
    }
}
