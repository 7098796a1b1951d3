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
 * Kind 0 loads the customer and any other kind the transaction into EditMoneyReceived.
 */
public final class MoneyReceivedSnapshotListener implements EventListener {
    public final int kind;
    public final EditMoneyReceived activity;

    public MoneyReceivedSnapshotListener(EditMoneyReceived editMoneyReceived, int kind) {
        this.kind = kind;
        this.activity = editMoneyReceived;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException error) {
        // Here the transaction branch comes first, and kind 0 is the else branch.
        if (this.kind != 0) {
            EditMoneyReceived customer = this.activity;
            DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;

            int i4 = EditMoneyReceived.DEFAULT_VALUE;
            Objects.requireNonNull(customer);
            if (error != null) {
                Log.w("TAG", "Listen failed.", error);
            } else if (documentSnapshot != null && documentSnapshot.exists()) {
                customer.transactionData = (Transaction) documentSnapshot.toObject(Transaction.class);
                // The title needs the customer as well. If the customer hasn't loaded yet, kind 0
                // sets a title later.
                if(customer.customer!=null)
                    customer.getSupportActionBar().setTitle("You Received ₹" + customer.transactionData.amount + " to " + customer.customer.name);

                // Fields are overwritten on every snapshot, so text being edited is replaced by a
                // later update.
                customer.amountField.setText(customer.transactionData.amount);
                customer.dateField.setText(customer.transactionData.date);
                customer.noteField.setText(customer.transactionData.note);
                // The bill image loads only when a URL is stored.
                if (customer.transactionData.bill != null) {
                    RequestCreator load = Picasso.with(customer.getApplicationContext()).load(customer.transactionData.bill);
                    load.placeholder(R.drawable.gray_bg);
                    load.into(customer.billImage, null);
                }
            } else {
                Log.d("TAG", "Current data: null");
            }
        } else {
            EditMoneyReceived customer2 = this.activity;
            DocumentSnapshot documentSnapshot2 = (DocumentSnapshot) obj;
            int i5 = EditMoneyReceived.DEFAULT_VALUE;
            Objects.requireNonNull(customer2);
            if (error != null) {
                Log.w("TAG", "Listen failed.", error);
            } else if (documentSnapshot2 == null || !documentSnapshot2.exists()) {
                Log.d("TAG", "Current data: null");
            } else {
                customer2.customer = (Customer) documentSnapshot2.toObject(Customer.class);
                // The title takes the stored amount when the transaction has loaded first, and ₹0
                // until then; a later transaction snapshot replaces it.
                customer2.getSupportActionBar().setTitle("You Received ₹" + (customer2.transactionData == null ? "0" : customer2.transactionData.amount) + " to " + customer2.customer.name);
            }
        }
    }
}
