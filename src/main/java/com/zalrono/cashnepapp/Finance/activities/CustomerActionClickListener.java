package com.zalrono.cashnepapp.Finance.activities;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import java.util.Objects;

import app.tasks.FailureListener;

/**
 * Kind 0 saves the edited customer. Any other kind asks before deleting it.
 */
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
        int i = this.kind;
        if (i == 0) {
            final EditCustomer o = this.activity;
            DocumentReference docRef = this.docRef;

            // Validation runs in order: name, address, phone, then the loaded customer data. The
            // first failure stops the save, before the progress dialog is shown.
            if (o.nameField.getText().toString().isEmpty()) {
                o.nameField.setError("Enter Full Name");
            } else if (o.addressField.getText().toString().isEmpty()) {
                o.addressField.setError("Enter Address");
            } else if (o.phoneField.getText().toString().isEmpty()) {
                o.phoneField.setError("Enter Phone Number");
            } else if (o.customer == null) {
                Toast.makeText(o.getApplicationContext(), "No Customer Data Found.", Toast.LENGTH_SHORT).show();
            } else {
                o.progressDialog.setMessage("Uploading Data");
                o.progressDialog.show();
                // Updates only the three edited fields, so the store, totals, payback date and image
                // stay. Kind 0 of CustomerUpdateSuccessListener runs after a successful write.
                Task updateTask = docRef.update("name", o.nameField.getText().toString(), "address", o.addressField.getText().toString(), "phone", o.countryCodePicker.getFullNumberWithPlus());
                updateTask.addOnSuccessListener(new CustomerUpdateSuccessListener(o, docRef, 0)).addOnFailureListener(new FailureListener(o, o.progressDialog));
            }
        }else{
            final EditCustomer o = this.activity;
            DocumentReference docRef = this.docRef;
            int i5 = EditCustomer.DEFAULT_VALUE;
            Objects.requireNonNull(o);
            AlertDialog.Builder builder = new AlertDialog.Builder(o);
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Delete Customer ?";
            params.mPositiveButtonText = "Yes";
            // The delete runs only from "Yes". "No" goes to CancelDialogListener.
            params.mPositiveButtonListener = new DeleteCustomerListener(o, docRef);
            params.mNegativeButtonText = "No";
            params.mNegativeButtonListener = new CancelDialogListener(o, builder);
            builder.create().show();
        }
    }
}
