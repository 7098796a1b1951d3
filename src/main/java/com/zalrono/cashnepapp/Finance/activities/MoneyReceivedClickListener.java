/*
 * Handles clicks on the new money-received screen: action 0 checks the form and adds a new credit
 * transaction, and any other action opens the image picker for a bill. After a successful write,
 * MoneyReceivedSaveListener takes over with the new document's reference, so a picked bill can be
 * uploaded under that document's id.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.view.View;

import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import models.Transaction;

public final class MoneyReceivedClickListener implements View.OnClickListener {
    public final MoneyReceived activity;

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                MoneyReceived moneyReceived = activity;
                // Amount is checked before date, so only the first empty field gets an error on
                // each click.
                if (moneyReceived.amountField.getText().toString().isEmpty()) {
                    moneyReceived.amountField.setError("Input Given Amount.");
                } else if (moneyReceived.dateField.getText().toString().isEmpty()) {
                    moneyReceived.dateField.setError("Set Date");
                } else {
                    Date currentTime = Calendar.getInstance().getTime();
                    // Records the save time as, e.g., "09.05 AM"; the date is taken from the date
                    // field as shown.
                    SimpleDateFormat format = new SimpleDateFormat("hh.mm aa", Locale.ENGLISH);
                    String formattedTime = format.format(currentTime);
                    Transaction transaction = new Transaction();
                    transaction.amount = moneyReceived.amountField.getText().toString();
                    transaction.date = moneyReceived.dateField.getText().toString();
                    transaction.type = "credit";
                    transaction.customer_id = moneyReceived.customerId;
                    transaction.time = formattedTime;
                    if (!moneyReceived.noteField.getText().toString().isEmpty()) {
                        transaction.note = moneyReceived.noteField.getText().toString();
                    }
                    // document() with no argument makes a fresh id on the client, so each valid
                    // click adds a separate transaction.
                    final DocumentReference transactionRef = moneyReceived.firestore.collection("Finance")
                            .document(moneyReceived.currentUser.getUid())
                            .collection("Transactions")
                            .document();
                    transactionRef.set(transaction).addOnSuccessListener(new MoneyReceivedSaveListener(moneyReceived, transactionRef));
                }
                break;
            default:
                // Opens the activity's bill picker for any image type.
                activity.billPicker.launch("image/*", null);
                break;
        }
    }

    public MoneyReceivedClickListener(MoneyReceived activity, int action){
        this.action=action;
        this.activity=activity;
    }
}
