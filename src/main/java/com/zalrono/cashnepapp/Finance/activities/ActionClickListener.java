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

/**
 * One click handler shared by several screens. The constructor overload fixes kind, and kind alone
 * picks the branch in onClick, so target and value must have the types that overload takes.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * Kind 0: CustomerDetails with its reminder date picker.
     */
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
     * Kind 4 is the received screen's date picker. Kind 3 is that screen's delete confirmation, so
     * the numbers don't follow declaration order.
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
     * Kind 7 is never tested by value, because onClick's final else handles it. Any new kind needs
     * its own branch placed before that else.
     */
    public ActionClickListener(PhoneUI target, String value) {
        this.kind = 7;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            final CustomerDetails o = ((CustomerDetails) this.target);
            DialogFragment datePicker = ((MaterialDatePicker) this.value);
            int i2 = CustomerDetails.DEFAULT_VALUE;
            // The tag names this picker in the fragment manager. The given and received screens
            // both use "GIVEN_DATE_PICKER".
            datePicker.show(o.getSupportFragmentManager(), "REMINDER_DATE_PICKER");
        } else if (i == 1) {
            final EditMoneyGiven o2 = ((EditMoneyGiven) this.target);
            DialogFragment datePicker2 = ((MaterialDatePicker) this.value);
            int i3 = EditMoneyGiven.DEFAULT_VALUE;
            datePicker2.show(o2.getSupportFragmentManager(), "GIVEN_DATE_PICKER");
        } else if (i == 2) {
            final EditMoneyGiven o3 = (EditMoneyGiven) this.target;
            DocumentReference docRef = (DocumentReference) this.value;
            int i5 = EditMoneyGiven.DEFAULT_VALUE;
            Objects.requireNonNull(o3);
            AlertDialog.Builder builder = new AlertDialog.Builder(o3);
            builder.setTitle("Delete Transaction ?");
            builder.setMessage("Are You Sure You Want to Delete This Transaction ?");
            // The delete runs only from "Yes"; showing the dialog changes nothing.
            builder.setPositiveButton("Yes", new DeleteTransactionConfirmListener(o3, docRef));
            builder.setNegativeButton("No", DismissClickListener.moneyDismiss);
            builder.create().show();
        } else if (i == 3) {
            final EditMoneyReceived o4 = (EditMoneyReceived) this.target;
            DocumentReference docRef2 = (DocumentReference) this.value;
            int i6 = EditMoneyReceived.DEFAULT_VALUE;
            Objects.requireNonNull(o4);
            AlertDialog.Builder builder2 = new AlertDialog.Builder(o4);
            builder2.setTitle("Delete Transaction ?");
            builder2.setMessage("Are You Sure You Want to Delete This Transaction ?");
            builder2.setPositiveButton("Yes", new DeleteTransactionConfirmListener(o4, docRef2));
            // Unlike kind 2, the "No" handler here is built for this activity rather than shared.
            builder2.setNegativeButton("No", new DismissDialogListener(o4));
            builder2.create().show();
        } else if (i == 4) {
            final EditMoneyReceived o5 = ((EditMoneyReceived) this.target);
            DialogFragment datePicker3 = ((MaterialDatePicker) this.value);
            int i7 = EditMoneyReceived.DEFAULT_VALUE;
            datePicker3.show(o5.getSupportFragmentManager(), "GIVEN_DATE_PICKER");
        } else if (i == 5) {
            final MoneyReceived o6 = (MoneyReceived) this.target;
            DialogFragment datePicker4 = (MaterialDatePicker) this.value;
            int i8 = MoneyReceived.DEFAULT_VALUE;
            datePicker4.show(o6.getSupportFragmentManager(), "GIVEN_DATE_PICKER");
        } else if (i == 6) {
            final UpdateStore o7 = (UpdateStore) this.target;
            DocumentReference docRef3 = ((DocumentReference) this.value);
            // Checks run in field order and stop at the first empty field, so only one error shows
            // at a time.
            if (o7.nameField.getText().toString().isEmpty()) {
                o7.nameField.setError("Account Name Required");
            } else if (o7.addressField.getText().toString().isEmpty()) {
                o7.addressField.setError("Required");
            } else if (o7.mobileField.getText().toString().isEmpty()) {
                o7.mobileField.setError("Required");
            } else {
                Store store = new Store();
                store.name = o7.nameField.getText().toString();
                store.address = o7.addressField.getText().toString();
                store.mobile_no = o7.mobileField.getText().toString();
                // set replaces the whole stored document with this Store.
                docRef3.set(store).addOnSuccessListener(new ResultHandler(o7));
            }
        } else {
            final PhoneUI o8 = (PhoneUI) this.target;
            String fromActivity = (String) this.value;
            String phone = o8.countryCodePicker.getFullNumberWithPlus();
            // The full number always holds the country code, so the typed number is what must not
            // be empty. The error goes on the mobile field, not on the picker.
            if (o8.phoneNumberInput.getText().toString().isEmpty()) {
                o8.phoneNumberInput.setError("Enter Phone Number");
            } else {
                // PhoneAuth gets the number under "phone" and the calling screen under "from".
                Intent intent = new Intent(o8.getApplicationContext(), PhoneAuth.class);
                intent.putExtra("phone", phone);
                intent.putExtra("from", fromActivity);
                Log.d("TAG", "PhoneUI: "+ fromActivity);
                o8.startActivity(intent);
            }
        }
    }
}
