/*
 * Handles the two buttons of the customer edit screen, with kind choosing the action. Kind 0 saves
 * the edited name, address and phone to the customer document, and the phone it stores is the
 * country code picker's full number with a plus. Any other kind asks for confirmation before
 * deleting that document. Saving shows the activity's progress dialog and passes the result to
 * CustomerUpdateSuccessListener or FailureListener, both of which get the same activity. Deletion
 * goes through DeleteCustomerListener for Yes and CancelDialogListener for No.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import java.util.Objects;

import app.tasks.FailureListener;

public final class CustomerActionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditCustomer activity;
    public final DocumentReference docRef;

    public CustomerActionClickListener(EditCustomer activity, DocumentReference docRef, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.docRef = docRef;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // Validation runs in order: name, address, phone, then the loaded customer data. The
            // first failure stops the save, before the progress dialog is shown.
            if (activity.nameField.getText().toString().isEmpty()) {
                activity.nameField.setError("Enter Full Name");
            } else if (activity.addressField.getText().toString().isEmpty()) {
                activity.addressField.setError("Enter Address");
            } else if (activity.phoneField.getText().toString().isEmpty()) {
                activity.phoneField.setError("Enter Phone Number");
            } else if (activity.customer == null) {
                Toast.makeText(activity.getApplicationContext(), "No Customer Data Found.", Toast.LENGTH_SHORT).show();
            } else {
                activity.progressDialog.setMessage("Uploading Data");
                activity.progressDialog.show();
                // Updates only the three edited fields, so the store, totals, payback date and image
                // stay. Kind 0 of CustomerUpdateSuccessListener runs after a successful write.
                Task updateTask = docRef.update("name", activity.nameField.getText().toString(), "address", activity.addressField.getText().toString(), "phone", activity.countryCodePicker.getFullNumberWithPlus());
                updateTask.addOnSuccessListener(new CustomerUpdateSuccessListener(activity, docRef, 0)).addOnFailureListener(new FailureListener(activity, activity.progressDialog));
            }
        }else{
            Objects.requireNonNull(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Fills the dialog fields directly on the builder's AlertParams instead of calling its
            // setters. Only a title and two buttons are set, with no message.
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Delete Customer ?";
            params.mPositiveButtonText = "Yes";
            params.mPositiveButtonListener = new DeleteCustomerListener(activity, docRef);
            params.mNegativeButtonText = "No";
            // The No listener receives this same builder.
            params.mNegativeButtonListener = new CancelDialogListener(activity, builder);
            builder.create().show();
        }
    }
}
