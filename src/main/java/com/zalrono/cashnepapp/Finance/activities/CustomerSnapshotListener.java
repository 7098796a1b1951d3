/*
 * One listener class serves two Firestore snapshot streams for the CustomerDetails screen, and
 * caseIndex picks the branch. Case 0 treats the event as a single customer document and fills the
 * toolbar title, due date, phone and address. Any other value treats it as a query result of
 * transactions. That branch sums the credit and debit amounts, shows the balance on a colored card
 * and writes both totals back to customerDoc. Each branch returns early, logging, on an error or
 * on missing data.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.firestore.EventListener;
import com.zalrono.cashnepapp.R;

import java.util.HashMap;
import java.util.Objects;

public final class CustomerSnapshotListener implements EventListener {
  /**
   * Fixed at construction. 0 means the event object is a DocumentSnapshot and any other value
   * means a QuerySnapshot, so each registration must pass the index that matches what it listens
   * to.
   */
  public final int caseIndex;
  public final CustomerDetails customerDetails;

  @Override
  public final void onEvent(Object object, com.google.firebase.firestore.FirebaseFirestoreException error) {
    switch (this.caseIndex) {
      case 0:
      {
        com.google.firebase.firestore.DocumentSnapshot documentSnapshot = (com.google.firebase.firestore.DocumentSnapshot) object;
        Objects.requireNonNull(customerDetails);
        if (error != null) {
          Log.w("TAG", "Listen failed.", error);
          return;
        } else if (documentSnapshot == null || !documentSnapshot.exists()) {
          Log.d("TAG", "Current data: null");
          return;
        } else {
          customerDetails.getSupportActionBar().setTitle(documentSnapshot.get("name", String.class));
          // reminder_date is read twice. When it is absent, the field shows Not Set rather than a
          // null text.
          if (documentSnapshot.get("reminder_date", String.class) != null) {
            customerDetails.dueDateText.setText(documentSnapshot.get("reminder_date", String.class));
          } else {
            customerDetails.dueDateText.setText("Not Set");
          }
          customerDetails.phoneText.setText(documentSnapshot.get("phone", String.class));
          customerDetails.addressText.setText(documentSnapshot.get("address", String.class));
          return;
        }
      }
      default:
      {
        com.google.firebase.firestore.QuerySnapshot querySnapshot = (com.google.firebase.firestore.QuerySnapshot) object;
        Objects.requireNonNull(customerDetails);
        if (error == null) {
          if (querySnapshot != null) {
            double credited = 0.0;
            double debited = 0.0;
            for (com.google.firebase.firestore.DocumentSnapshot document : querySnapshot) {
              // Each document needs string type and amount fields. A missing type throws from
              // equals, and an amount that isn't numeric throws NumberFormatException. Types other
              // than credit and debit add to neither total.
              if (document.get("type", String.class).equals("credit")) {
                credited += Double.parseDouble(document.get("amount", String.class));
              }
              if (document.get("type", String.class).equals("debit")) {
                debited += Double.parseDouble(document.get("amount", String.class));
              }
            }
            // Example: credited 500.0 and debited 200.0 give 300.0 on green, while credited 200.0
            // and debited 500.0 give -300.0 on red. Equal totals, including an empty query, show 0
            // on red.
            if (credited > debited) {
              customerDetails.amountText.setText(String.valueOf(credited - debited));
              customerDetails.cardAmount.setCardBackgroundColor(customerDetails.getResources().getColor(R.color.green2, null));
            } else if (debited > credited) {
              customerDetails.amountText.setText("-" + (debited - credited));
              customerDetails.cardAmount.setCardBackgroundColor(customerDetails.getResources().getColor(R.color.red, null));
            } else {
              customerDetails.amountText.setText("0");
              customerDetails.cardAmount.setCardBackgroundColor(customerDetails.getResources().getColor(R.color.red, null));
            }
            // Both totals are stored as doubles on customerDoc after every non-null snapshot, even
            // when they are zero.
            HashMap<String, Object> totals = new HashMap<>();
            totals.put("total_credited_amount", credited);
            totals.put("total_debited_amount", debited);
            customerDetails.customerDoc.update(totals);
            return;
          }
          // A null snapshot with no error shows a short toast as well as the log line.
          Toast.makeText(customerDetails.getApplicationContext(), "Failed get Data.", Toast.LENGTH_SHORT).show();
          Log.d("TAG", "Current data: null");
          return;
        }
        Log.w("TAG", "Listen failed.", error);
        return;
      }
    }
  }

  public CustomerSnapshotListener(CustomerDetails customerDetails, int caseIndex) {
    this.caseIndex = caseIndex;
    this.customerDetails = customerDetails;
  }
}
