/*
 * Opens the edit screen for a tapped transaction row. Type "debit" opens EditMoneyGiven and type
 * "credit" opens EditMoneyReceived, and both receive the document ID as "tx_id" and the customer
 * ID as "cid".
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import models.Transaction;

public final class TransactionRowClickListener implements View.OnClickListener {
    public final CustomerDetails.TransactionHolder.TransactionAdapter adapter;
    public final Transaction transaction;
    public final int position;

    public TransactionRowClickListener(CustomerDetails.TransactionHolder.TransactionAdapter adapter, Transaction transaction, int position) {
        this.adapter = adapter;
        this.transaction = transaction;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        // type must be non-null. Any type other than "debit" or "credit" opens nothing.
        if (transaction.type.equals("debit")) {
            Intent intent = new Intent(adapter.customerDetails.getApplicationContext(), EditMoneyGiven.class);
            // The ID comes from the details screen's adapter snapshots at the position captured
            // when this listener was built. That position must still match the list when the click
            // happens.
            intent.putExtra("tx_id", adapter.customerDetails.adapter.mSnapshots.getSnapshot(position).getId());
            intent.putExtra("cid", adapter.customerDetails.customerId);
            adapter.customerDetails.startActivity(intent);
        }
        if (transaction.type.equals("credit")) {
            Intent intent = new Intent(adapter.customerDetails.getApplicationContext(), EditMoneyReceived.class);
            intent.putExtra("tx_id", adapter.customerDetails.adapter.mSnapshots.getSnapshot(position).getId());
            intent.putExtra("cid", adapter.customerDetails.customerId);
            adapter.customerDetails.startActivity(intent);
        }
    }
}
