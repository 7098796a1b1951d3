/*
 * Handles two buttons of the money-given edit screen. actionType 0 checks the amount and date,
 * builds a debit Transaction from the form and writes it over the transaction document.
 * MoneyGivenSaveListener then uploads a new bill if one was picked, and failures go to
 * FailureListener. Any other actionType opens the image picker to choose a bill.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.util.Log;
import android.view.View;

import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.tasks.FailureListener;
import models.Transaction;

public final class MoneyGivenClickListener implements View.OnClickListener {
    public final int actionType;
    public final EditMoneyGiven activity;

    public MoneyGivenClickListener(EditMoneyGiven activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                if (activity.amountField.getText().toString().isEmpty()) {
                    activity.amountField.setError("Input Amount First");
                } else if (activity.dateField.getText().toString().isEmpty()) {
                    activity.dateField.setError("Input Given Date");
                } else {
                    activity.progressDialog.setMessage("Saving Data");
                    activity.progressDialog.show();
                    Date currentTime = Calendar.getInstance().getTime();
                    // With the clock at 14:05 the saved time is "02.05 PM". The time always
                    // records the moment of saving, not when the entry was first made.
                    SimpleDateFormat format = new SimpleDateFormat("hh.mm aa", Locale.ENGLISH);
                    String finalTime = format.format(currentTime);
                    Transaction transactionData = new Transaction();
                    transactionData.amount = activity.amountField.getText().toString();
                    transactionData.date = activity.dateField.getText().toString();
                    transactionData.type = "debit";
                    // An empty note leaves the note unset rather than storing "".
                    if (!activity.noteField.getText().toString().isEmpty()) {
                        transactionData.note = activity.noteField.getText().toString();
                    }
                    transactionData.time = finalTime;
                    transactionData.customer_id = activity.customerId;
                    // Keep the existing bill when no new one was picked
                    if (activity.billUri == null) {
                        if (activity.transactionData.bill != null) {
                            transactionData.bill = activity.transactionData.bill;
                            Log.d("TAG", "onCreate: " + activity.transactionData.bill);
                        }
                    }
                    // The path is Finance/<uid>/Transactions/<transactionId>. set replaces the
                    // whole document, which is why the old bill is copied over above. When a new
                    // bill was picked, bill stays unset here and MoneyGivenSaveListener writes its
                    // URL after the upload.
                    DocumentReference docRef = activity.firestore.collection("Finance").document(activity.currentUser.getUid()).collection("Transactions").document(activity.transactionId);
                    docRef.set(transactionData).addOnSuccessListener(new MoneyGivenSaveListener(activity, docRef, 0)).addOnFailureListener(new FailureListener(activity, activity.progressDialog));
                }
                break;
            default:
                // Asks the picker for any image type.
                this.activity.imagePicker.launch("image/*", null);
                break;
        }
    }
}
