/*
 * Serves as one click handler for several finance screens, and picks its action from an integer
 * kind that the constructor overload sets. target holds the screen and value holds the one extra
 * item the action needs: a date picker to show, a Firestore document to delete or write, or a
 * string to pass on to phone sign-in. Kinds 0, 1, 4 and 5 show a date picker on the screen's
 * fragment manager. Kinds 2 and 3 ask for confirmation before deleting a transaction, and kind 6
 * validates and saves store details. The final else branch handles kind 7 and starts phone
 * authentication.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.firestore.DocumentReference;
import com.zalrono.cashnepapp.Earn.activities.DismissClickListener;
import com.zalrono.cashnepapp.authentication.PhoneAuth;
import com.zalrono.cashnepapp.authentication.PhoneUI;

import java.util.Objects;

import app.tasks.ResultHandler;
import models.Store;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only the constructors set this and only onClick reads it. Any value outside 0 to 6 falls
     * through to the phone sign-in branch.
     */
    public final int kind;
    /**
     * onClick casts target and value to the types its kind implies. Because the fields are final
     * and each constructor sets all three together, the kind always matches these types.
     */
    public final Object target;
    public final Object value;

    public ActionClickListener(CustomerDetails target, MaterialDatePicker value) {
        this.kind = 0;
        this.target = target;
        this.value = value;
    }

    public ActionClickListener(EditMoneyGiven target, MaterialDatePicker value) {
        this.kind = 1;
        this.target = target;
        this.value = value;
    }

    public ActionClickListener(EditMoneyGiven target, DocumentReference value) {
        this.kind = 2;
        this.target = target;
        this.value = value;
    }

    /**
     * The received screen's date picker is kind 4 and its delete action is kind 3. The numbers
     * only have to match the branches in onClick.
     */
    public ActionClickListener(EditMoneyReceived target, MaterialDatePicker value) {
        this.kind = 4;
        this.target = target;
        this.value = value;
    }

    public ActionClickListener(EditMoneyReceived target, DocumentReference value) {
        this.kind = 3;
        this.target = target;
        this.value = value;
    }

    public ActionClickListener(MoneyReceived target, MaterialDatePicker value) {
        this.kind = 5;
        this.target = target;
        this.value = value;
    }

    public ActionClickListener(UpdateStore target, DocumentReference value) {
        this.kind = 6;
        this.target = target;
        this.value = value;
    }

    /**
     * value is the name of the screen that opened phone sign-in. It is forwarded unchanged as the
     * "from" extra.
     */
    public ActionClickListener(PhoneUI target, String value) {
        this.kind = 7;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            final CustomerDetails customerDetails = ((CustomerDetails) this.target);
            DialogFragment datePicker = ((MaterialDatePicker) this.value);
            // The tag names the picker inside the fragment manager. Kinds 1, 4 and 5 all share the
            // tag GIVEN_DATE_PICKER.
            datePicker.show(customerDetails.getSupportFragmentManager(), "REMINDER_DATE_PICKER");
        } else if (kind == 1) {
            final EditMoneyGiven editMoneyGiven = ((EditMoneyGiven) this.target);
            DialogFragment datePicker = ((MaterialDatePicker) this.value);
            datePicker.show(editMoneyGiven.getSupportFragmentManager(), "GIVEN_DATE_PICKER");
        } else if (kind == 2) {
            final EditMoneyGiven editMoneyGiven = (EditMoneyGiven) this.target;
            DocumentReference docRef = (DocumentReference) this.value;
            Objects.requireNonNull(editMoneyGiven);
            AlertDialog.Builder builder = new AlertDialog.Builder(editMoneyGiven);
            builder.setTitle("Delete Transaction ?");
            builder.setMessage("Are You Sure You Want to Delete This Transaction ?");
            // Yes deletes through DeleteTransactionConfirmListener kind 0. No uses a shared
            // dismiss listener here, while the received branch below builds its own dismiss
            // listener.
            builder.setPositiveButton("Yes", new DeleteTransactionConfirmListener(editMoneyGiven, docRef));
            builder.setNegativeButton("No", DismissClickListener.moneyDismiss);
            builder.create().show();
        } else if (kind == 3) {
            final EditMoneyReceived editMoneyReceived = (EditMoneyReceived) this.target;
            DocumentReference docRef = (DocumentReference) this.value;
            Objects.requireNonNull(editMoneyReceived);
            AlertDialog.Builder builder = new AlertDialog.Builder(editMoneyReceived);
            builder.setTitle("Delete Transaction ?");
            builder.setMessage("Are You Sure You Want to Delete This Transaction ?");
            builder.setPositiveButton("Yes", new DeleteTransactionConfirmListener(editMoneyReceived, docRef));
            builder.setNegativeButton("No", new DismissDialogListener(editMoneyReceived));
            builder.create().show();
        } else if (kind == 4) {
            final EditMoneyReceived editMoneyReceived = ((EditMoneyReceived) this.target);
            DialogFragment datePicker = ((MaterialDatePicker) this.value);
            datePicker.show(editMoneyReceived.getSupportFragmentManager(), "GIVEN_DATE_PICKER");
        } else if (kind == 5) {
            final MoneyReceived moneyReceived = (MoneyReceived) this.target;
            DialogFragment datePicker = (MaterialDatePicker) this.value;
            datePicker.show(moneyReceived.getSupportFragmentManager(), "GIVEN_DATE_PICKER");
        } else if (kind == 6) {
            final UpdateStore updateStore = (UpdateStore) this.target;
            DocumentReference docRef = ((DocumentReference) this.value);
            // Checks run in the order name, address, mobile. Only the first empty field gets an
            // error, and nothing is written until all three have text.
            if (updateStore.nameField.getText().toString().isEmpty()) {
                updateStore.nameField.setError("Account Name Required");
            } else if (updateStore.addressField.getText().toString().isEmpty()) {
                updateStore.addressField.setError("Required");
            } else if (updateStore.mobileField.getText().toString().isEmpty()) {
                updateStore.mobileField.setError("Required");
            } else {
                Store store = new Store();
                store.name = updateStore.nameField.getText().toString();
                store.address = updateStore.addressField.getText().toString();
                store.mobile_no = updateStore.mobileField.getText().toString();
                // set replaces the whole store document with the three fields built here.
                // ResultHandler runs only after a successful write.
                docRef.set(store).addOnSuccessListener(new ResultHandler(updateStore));
            }
        } else {
            final PhoneUI phoneUI = (PhoneUI) this.target;
            String fromActivity = (String) this.value;
            String phone = phoneUI.countryCodePicker.getFullNumberWithPlus();
            // The full number always holds the country code, so the typed number is what must not
            // be empty. The error goes on the mobile field, not on the picker.
            if (phoneUI.phoneNumberInput.getText().toString().isEmpty()) {
                phoneUI.phoneNumberInput.setError("Enter Phone Number");
            } else {
                Intent intent = new Intent(phoneUI.getApplicationContext(), PhoneAuth.class);
                // phone was read from the picker before the empty check, so it already carries the
                // country code and a leading plus.
                intent.putExtra("phone", phone);
                intent.putExtra("from", fromActivity);
                Log.d("TAG", "PhoneUI: "+ fromActivity);
                phoneUI.startActivity(intent);
            }
        }
    }
}
