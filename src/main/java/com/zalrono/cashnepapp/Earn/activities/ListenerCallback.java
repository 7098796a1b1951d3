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

public final class ListenerCallback implements EventListener {
    public final int kind;
    public final Object target;

    public ListenerCallback(TaskDetails act) { this.kind = 0; this.target = act; }
    public ListenerCallback(Wallet act) { this.kind = 1; this.target = act; }
    public ListenerCallback(Withdraw act) { this.kind = 2; this.target = act; }
    public ListenerCallback(TaskCategoriesFragment frag) { this.kind = 3; this.target = frag; }
    public ListenerCallback(EditCustomer act) { this.kind = 4; this.target = act; }
    public ListenerCallback(MoneyGiven act) { this.kind = 5; this.target = act; }
    public ListenerCallback(MoneyReceived act) { this.kind = 6; this.target = act; }
    public ListenerCallback(UpdateStore act) { this.kind = 7; this.target = act; }

    @Override
    public final void onEvent(Object snapshot, FirebaseFirestoreException error) {
        // Each kind fills the screen it was created for from the listened document.
        switch (kind) {
            case 0: {
                int i = TaskDetails.REQUEST_CODE;
                TaskDetails act = (TaskDetails) target;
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
                    if (((Boolean) ds.get("approved", Boolean.class)).booleanValue()) {
                        act.topLayout.setVisibility(View.GONE);
                        act.bottomLayout.setVisibility(View.GONE);
                        act.actionButton.setVisibility(View.VISIBLE);
                        act.secondButton.setVisibility(View.GONE);
                        act.thirdButton.setVisibility(View.GONE);
                        act.actionButton.setEnabled(false);
                        act.actionButton.setText("Completed");
                        act.actionButton.setBackgroundColor(act.getResources().getColor(R.color.green1, null));
                    } else if (!ds.contains("rejected") || !((Boolean) ds.get("rejected", Boolean.class)).booleanValue()) {
                        act.topLayout.setVisibility(View.VISIBLE);
                        act.bottomLayout.setVisibility(View.VISIBLE);
                        act.actionButton.setEnabled(false);
                        act.secondButton.setEnabled(false);
                        act.thirdButton.setEnabled(false);
                        act.actionButton.setText("Task Under Review");
                    } else {
                        act.topLayout.setVisibility(View.VISIBLE);
                        act.bottomLayout.setVisibility(View.VISIBLE);
                        act.actionButton.setEnabled(false);
                        act.secondButton.setEnabled(false);
                        act.thirdButton.setEnabled(false);
                        act.actionButton.setText("Rejected");
                    }
                    String image = (String) ds.get("image", String.class);
                    if (image != null) {
                        act.screenshotView.setImageBitmap(AppUtils.decodeImage((String) ds.get("image", String.class)));
                    }
                } else {
                    act.actionButton.setEnabled(true);
                    act.progressDialog.dismiss();
                    Log.d("TAG", "Current data: null");
                }

                if (act.progressDialog.isShowing()) {
                    act.progressDialog.dismiss();
                }
                break;
            }
            case 1: {
                int i = Wallet.REQUEST_CODE;
                Wallet act = (Wallet) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    act.progressDialog.dismiss();
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    double balance = Double.parseDouble(String.valueOf(((DocumentSnapshot) snapshot).get("coin_balance")));
                    double d = balance / 4;
                    act.progressDialog.dismiss();
                    act.coinText.setText(String.valueOf(((DocumentSnapshot) snapshot).get("coin_balance")));
                    act.moneyText.setText(String.valueOf(d));
                } else {
                    act.progressDialog.dismiss();
                    Toast.makeText(act.getApplicationContext(), "Failed get Data.",
                            Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            case 2: {
                int i = Withdraw.DEFAULT_CODE;
                Withdraw act = (Withdraw) target;
                if (error == null) {
                    if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                        act.amount = Double.parseDouble(((DocumentSnapshot) snapshot)
                                .get("coin_balance").toString());
                        act.bal.setText(String.valueOf(((DocumentSnapshot) snapshot)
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
                int i = TaskCategoriesFragment.INITIAL_VALUE;
                TaskCategoriesFragment frag = (TaskCategoriesFragment) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    frag.totalBalanceText.setText(String.valueOf(((DocumentSnapshot) snapshot)
                            .get("coin_balance")));
                } else {
                    Toast.makeText(frag.getActivity(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            case 4: {
                int i = EditCustomer.REQUEST_CODE;
                EditCustomer act = (EditCustomer) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    act.customer = ((DocumentSnapshot) snapshot).toObject(Customer.class);
                    if (act.customer != null) {
                        act.nameField.setText(act.customer.name);
                        act.addressField.setText(act.customer.address);
                        act.countryCodePicker.setFullNumber(act.customer.phone);
                    } else {
                        Toast.makeText(act.getApplicationContext(), "Customer is Null", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            case 5: {
                int i = MoneyGiven.DEFAULT_VALUE;
                MoneyGiven act = (MoneyGiven) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    act.customer = ((DocumentSnapshot) snapshot).toObject(Customer.class);
                    act.getSupportActionBar().setTitle("You gave \u20b9 0 to " + act.customer.name);
                } else {
                    Toast.makeText(act.getApplicationContext(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            case 6: {
                int i = MoneyReceived.DEFAULT_VALUE;
                MoneyReceived act = (MoneyReceived) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    act.customer = ((DocumentSnapshot) snapshot).toObject(Customer.class);
                    act.getSupportActionBar().setTitle("You received \u20b90 from " + act.customer.name);
                } else {
                    Toast.makeText(act.getApplicationContext(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            }
            default: {
                int i = UpdateStore.DEFAULT_VALUE;
                UpdateStore act = (UpdateStore) target;
                if (error != null) {
                    Log.w("TAG", "Listen failed.", error);
                    return;
                }

                if (snapshot != null && ((DocumentSnapshot) snapshot).exists()) {
                    act.nameField.setText((String) ((DocumentSnapshot) snapshot)
                            .get("name", String.class));
                    String addr = (String) ((DocumentSnapshot) snapshot).get("address", String.class);
                    if (addr != null) {
                        act.addressField.setText((String) ((DocumentSnapshot) snapshot)
                                .get("address", String.class));
                    }
                    String mobile = (String) ((DocumentSnapshot) snapshot)
                            .get("mobile_no", String.class);
                    if (mobile != null) {
                        act.mobileField.setText((String) ((DocumentSnapshot) snapshot)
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
