/*
 * Handles clicks on the edit-money-received screen: action 0 checks the form and overwrites the
 * existing transaction, and any other action opens the image picker for a bill. The save builds a
 * fresh credit Transaction from the screen's fields and writes it over the document named by the
 * activity's transactionId. It then hands on to EditReceivedSaveListener, which uploads a newly
 * picked bill, or to FailureListener with the same progress dialog. The activity's fields are read
 * at click time, so the listener keeps only the activity and the action.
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

public final class EditReceivedClickListener implements View.OnClickListener {
    public final EditMoneyReceived activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                EditMoneyReceived editMoneyReceived = activity;
                // An empty amount or date stops the save with a field error; nothing is written
                // and no progress dialog is shown.
                if (editMoneyReceived.amountField.getText().toString().isEmpty()) {
                    editMoneyReceived.amountField.setError("Input Given Amount.");
                } else if (editMoneyReceived.dateField.getText().toString().isEmpty()) {
                    editMoneyReceived.dateField.setError("Set Date");
                } else {
                    editMoneyReceived.progressDialog.setMessage("Saving Data");
                    editMoneyReceived.progressDialog.show();
                    Date currentTime = Calendar.getInstance().getTime();
                    // Time of saving, in 12-hour English form such as "03.45 PM"; it replaces
                    // whatever time the transaction had before.
                    SimpleDateFormat format = new SimpleDateFormat("hh.mm aa", Locale.ENGLISH);
                    String formattedTime = format.format(currentTime);
                    Transaction transaction = new Transaction();
                    transaction.amount = editMoneyReceived.amountField.getText().toString();
                    transaction.date = editMoneyReceived.dateField.getText().toString();
                    transaction.type = "credit";
                    transaction.customer_id = editMoneyReceived.customerId;
                    transaction.time = formattedTime;
                    // An empty note leaves note unset, so the rewritten document carries no note
                    // text even if the old one had one.
                    if (!editMoneyReceived.noteField.getText().toString().isEmpty()) {
                        transaction.note = editMoneyReceived.noteField.getText().toString();
                    }
                    // Without a newly picked bill, keep the bill already stored on the transaction
                    if (editMoneyReceived.billUri == null) {
                        if (editMoneyReceived.transactionData.bill != null) {
                            transaction.bill = editMoneyReceived.transactionData.bill;
                            Log.d("TAG", "onCreate: " + editMoneyReceived.transactionData.bill);
                        }
                    }
                    // set() without merge replaces the whole document at this path, so every field
                    // comes from the Transaction built above.
                    final DocumentReference transactionRef = editMoneyReceived.firestore.collection("Finance")
                            .document(editMoneyReceived.currentUser.getUid())
                            .collection("Transactions")
                            .document(editMoneyReceived.transactionId);
                    transactionRef.set(transaction).addOnSuccessListener(new EditReceivedSaveListener(editMoneyReceived,transactionRef, 0)).addOnFailureListener(new FailureListener(editMoneyReceived, editMoneyReceived.progressDialog));
                }
                break;
            default:
                // Opens the activity's bill picker for any image type.
                activity.billPicker.launch("image/*",null);
                break;
        }

    }

    public EditReceivedClickListener(EditMoneyReceived activity, int action){
        this.action = action;
        this.activity=activity;
    }
}
