/*
 * Receives Firestore document snapshots for eight screens through one listener class, using the
 * kind number fixed at construction to pick which screen's public fields to read and fill. Each
 * constructor pairs a kind with its screen, so the cast in onEvent matches the stored target. The
 * task status, wallet, withdraw, category balance and store cases read fields straight from the
 * snapshot, while the three customer cases map it to a Customer object. Errors are logged and end
 * the call, and a missing document leads to a short toast in most cases.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zalrono.cashnepapp.Earn.fragments.TaskCategoriesFragment;
import com.zalrono.cashnepapp.Finance.activities.EditCustomer;
import com.zalrono.cashnepapp.Finance.activities.MoneyGiven;
import com.zalrono.cashnepapp.Finance.activities.MoneyReceived;
import com.zalrono.cashnepapp.Finance.activities.UpdateStore;
import com.zalrono.cashnepapp.R;

import models.Customer;
import utils.AppUtils;

/**
 * Implements the raw EventListener, so onEvent takes an Object and each case casts it to
 * DocumentSnapshot.
 */
public final class DocumentSnapshotListener implements EventListener {
    /**
     * Selects the switch branch in onEvent; only the constructors set it, to a value from 0 to 7.
     */
    public final int kind;
    /**
     * The screen to update, stored as Object and cast back to the type that matches kind.
     */
    public final Object target;

    public DocumentSnapshotListener(TaskDetails act) { this.kind = 0; this.target = act; }
    public DocumentSnapshotListener(Wallet act) { this.kind = 1; this.target = act; }
    public DocumentSnapshotListener(Withdraw act) { this.kind = 2; this.target = act; }
    public DocumentSnapshotListener(TaskCategoriesFragment frag) { this.kind = 3; this.target = frag; }
    public DocumentSnapshotListener(EditCustomer act) { this.kind = 4; this.target = act; }
    public DocumentSnapshotListener(MoneyGiven act) { this.kind = 5; this.target = act; }
    public DocumentSnapshotListener(MoneyReceived act) { this.kind = 6; this.target = act; }
    /**
     * Kind 7 runs in the default branch, which only ever sees 7, since no constructor sets any
     * other value and the field is final.
     */
    public DocumentSnapshotListener(UpdateStore act) { this.kind = 7; this.target = act; }

    @Override
    public final void onEvent(Object snapshot, FirebaseFirestoreException error) {
        // Each kind fills the screen it was created for from the listened document.
        switch (kind) {
            case 0: {
                TaskDetails act = (TaskDetails) target;
                // On a listen error the loading dialog is closed so the screen is not left
                // blocked, and nothing else changes.
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    act.progressDialog.dismiss();
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    if (!act.progressDialog.isShowing()) {
                        act.progressDialog.setMessage("Fetching Data");
                        act.progressDialog.show();
                    }
                    DocumentSnapshot ds = (DocumentSnapshot) snapshot;
                    // Approved hides both layouts and the upload and submit buttons, leaving only
                    // a disabled green Completed button.
                    if (ds.get("approved", Boolean.class).booleanValue()) {
                        act.topLayout.setVisibility(View.GONE);
                        act.bottomLayout.setVisibility(View.GONE);
                        act.startButton.setVisibility(View.VISIBLE);
                        act.uploadButton.setVisibility(View.GONE);
                        act.submitButton.setVisibility(View.GONE);
                        act.startButton.setEnabled(false);
                        act.startButton.setText("Completed");
                        act.startButton.setBackgroundColor(act.getResources().getColor(R.color.green1, null));
                    } else if (!ds.contains("rejected") || !ds.get("rejected", Boolean.class).booleanValue()) {
                        act.topLayout.setVisibility(View.VISIBLE);
                        act.bottomLayout.setVisibility(View.VISIBLE);
                        act.startButton.setEnabled(false);
                        act.uploadButton.setEnabled(false);
                        act.submitButton.setEnabled(false);
                        act.startButton.setText("Task Under Review");
                    } else {
                        act.topLayout.setVisibility(View.VISIBLE);
                        act.bottomLayout.setVisibility(View.VISIBLE);
                        act.startButton.setEnabled(false);
                        act.uploadButton.setEnabled(false);
                        act.submitButton.setEnabled(false);
                        act.startButton.setText("Rejected");
                    }
                    // The screenshot is stored as encoded text and decoded back to a bitmap; an
                    // entry without an image leaves the current view as it is.
                    String image = ds.get("image", String.class);
                    if (image != null) {
                        act.screenshotView.setImageBitmap(AppUtils.decodeBitmap(ds.get("image", String.class)));
                    }
                } else {
                    // With no activity entry for this task, Start is left enabled.
                    act.startButton.setEnabled(true);
                    act.progressDialog.dismiss();
                    Log.d("TAG", "Current data: null");
                }

                // Closes the dialog once the screen is filled; in the missing-document path it was
                // already dismissed, so the isShowing check avoids a second dismiss.
                if (act.progressDialog.isShowing()) {
                    act.progressDialog.dismiss();
                }
                break;
            }
            case 1: {
                Wallet act = (Wallet) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    act.progressDialog.dismiss();
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    // coin_balance goes through String.valueOf before parsing, so a stored number
                    // such as 10 becomes 10.0, and digits stored as text parse the same way.
                    double balance = Double.parseDouble(String.valueOf(((DocumentSnapshot) snapshot).get("coin_balance")));
                    // Four coins make a rupee: a balance of 10 shows 2.5, and 7 shows 1.75.
                    double rupees = balance / 4;
                    act.progressDialog.dismiss();
                    // The coin text shows the field as stored, not the parsed double, so 10 stays
                    // 10 rather than 10.0.
                    act.coinText.setText(String.valueOf(((DocumentSnapshot) snapshot).get("coin_balance")));
                    act.moneyText.setText(String.valueOf(rupees));
                } else {
                    // Closed in this path too, or the screen would stay under the loading dialog.
                    act.progressDialog.dismiss();
                    Toast.makeText(act.getApplicationContext(), "Failed get Data.",
                            Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            case 2: {
                Withdraw act = (Withdraw) target;
                // This kind touches no dialog in any path; an error is only logged.
                if (error == null) {
                    if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                        // Stores the parsed balance in Withdraw's coinBalance field, while the
                        // text next to it shows the field unparsed.
                        act.coinBalance = Double.parseDouble(((DocumentSnapshot) snapshot)
                                .get("coin_balance").toString());
                        act.balanceText.setText(String.valueOf(((DocumentSnapshot) snapshot)
                                .get("coin_balance")));
                    } else {
                        Toast.makeText(act.getApplicationContext(), "Failed get Data.",
                                Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "Current data: null");
                    }
                } else {
                    Log.w("TAG", "Listen failed.", error);
                }
                break;
            }
            case 3: {
                TaskCategoriesFragment frag = (TaskCategoriesFragment) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    // Shows the raw coin_balance; this kind does no parsing and no conversion to
                    // money.
                    frag.totalBalanceText.setText(String.valueOf(((DocumentSnapshot) snapshot)
                            .get("coin_balance")));
                } else {
                    // A fragment uses its activity as the toast context.
                    Toast.makeText(frag.getActivity(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            case 4: {
                EditCustomer act = (EditCustomer) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    // toObject maps the document onto Customer, and each new snapshot replaces the
                    // customer kept on the screen.
                    act.customer = ((DocumentSnapshot) snapshot).toObject(Customer.class);
                    if (act.customer != null) {
                        act.nameField.setText(act.customer.name);
                        act.addressField.setText(act.customer.address);
                        // The stored phone is given to the country code picker as one full number,
                        // code included.
                        act.countryCodePicker.setFullNumber(act.customer.phone);
                    } else {
                        Toast.makeText(act.getApplicationContext(), "Customer is Null", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A missing customer document is only logged here, with no toast.
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            case 5: {
                MoneyGiven act = (MoneyGiven) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    act.customer = ((DocumentSnapshot) snapshot).toObject(Customer.class);
                    // The title always shows an amount of 0 and names the customer just mapped.
                    act.getSupportActionBar().setTitle("You gave \u20b9 0 to " + act.customer.name);
                } else {
                    Toast.makeText(act.getApplicationContext(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            case 6: {
                MoneyReceived act = (MoneyReceived) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    act.customer = ((DocumentSnapshot) snapshot).toObject(Customer.class);
                    // Same as kind 5, with wording for money received.
                    act.getSupportActionBar().setTitle("You received \u20b90 from " + act.customer.name);
                } else {
                    Toast.makeText(act.getApplicationContext(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            default: {
                UpdateStore act = (UpdateStore) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    // Name is set even when the field is absent, while address and mobile below
                    // are set only when present, so those fields otherwise keep their current
                    // text.
                    act.nameField.setText(((DocumentSnapshot) snapshot)
                            .get("name", String.class));
                    String addr = ((DocumentSnapshot) snapshot).get("address", String.class);
                    if (addr != null) {
                        act.addressField.setText(((DocumentSnapshot) snapshot)
                                .get("address", String.class));
                    }
                    String mobile = ((DocumentSnapshot) snapshot)
                            .get("mobile_no", String.class);
                    if (mobile != null) {
                        act.mobileField.setText(((DocumentSnapshot) snapshot)
                                .get("mobile_no", String.class));
                    }
                } else {
                    Toast.makeText(act.getApplicationContext(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
        }
    }
}
