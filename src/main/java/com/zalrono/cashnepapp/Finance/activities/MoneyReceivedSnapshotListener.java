/*
 * Listens to the customer and transaction documents for the money-received edit screen and stores
 * them on the activity: the customer for kind 0 and the transaction for any other kind. The
 * transaction branch refills the amount, date and note fields and loads the bill. The customer
 * branch also sets the title, so a title appears whichever document arrives first. Errors and
 * missing documents are only logged.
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

public final class MoneyReceivedSnapshotListener implements EventListener {
    public final int kind;
    public final EditMoneyReceived activity;

    public MoneyReceivedSnapshotListener(EditMoneyReceived editMoneyReceived, int kind) {
        this.kind = kind;
        this.activity = editMoneyReceived;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException error) {
        // The transaction branch comes first here, selected by any nonzero kind.
        if (this.kind != 0) {
            EditMoneyReceived editMoneyReceived = this.activity;
            DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;

            Objects.requireNonNull(editMoneyReceived);
            if (error != null) {
                Log.w("TAG", "Listen failed.", error);
            } else if (documentSnapshot != null && documentSnapshot.exists()) {
                editMoneyReceived.transactionData = documentSnapshot.toObject(Transaction.class);
                // With amount "500", the title reads "You Received ₹500 to " followed by the
                // customer's name. If the customer has not loaded yet, the customer branch sets
                // the title later.
                if(editMoneyReceived.customer!=null)
                    editMoneyReceived.getSupportActionBar().setTitle("You Received ₹" + editMoneyReceived.transactionData.amount + " to " + editMoneyReceived.customer.name);

                editMoneyReceived.amountField.setText(editMoneyReceived.transactionData.amount);
                editMoneyReceived.dateField.setText(editMoneyReceived.transactionData.date);
                editMoneyReceived.noteField.setText(editMoneyReceived.transactionData.note);
                // Picasso shows gray_bg while loading. With no bill, the image keeps its current
                // content.
                if (editMoneyReceived.transactionData.bill != null) {
                    RequestCreator load = Picasso.with(editMoneyReceived.getApplicationContext()).load(editMoneyReceived.transactionData.bill);
                    load.placeholder(R.drawable.gray_bg);
                    load.into(editMoneyReceived.billImage, null);
                }
            } else {
                Log.d("TAG", "Current data: null");
            }
        } else {
            EditMoneyReceived editMoneyReceived = this.activity;
            DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
            Objects.requireNonNull(editMoneyReceived);
            if (error != null) {
                Log.w("TAG", "Listen failed.", error);
            } else if (documentSnapshot == null || !documentSnapshot.exists()) {
                Log.d("TAG", "Current data: null");
            } else {
                // Each customer snapshot replaces the stored customer before the title is rebuilt
                // from it.
                editMoneyReceived.customer = documentSnapshot.toObject(Customer.class);
                // The title takes the stored amount when the transaction has loaded first, and ₹0
                // until then; a later transaction snapshot replaces it.
                editMoneyReceived.getSupportActionBar().setTitle("You Received ₹" + (editMoneyReceived.transactionData == null ? "0" : editMoneyReceived.transactionData.amount) + " to " + editMoneyReceived.customer.name);
            }
        }
    }
}
