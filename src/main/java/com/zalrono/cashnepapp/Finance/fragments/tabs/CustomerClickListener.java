/*
 * A click handler for customer rows: the constructor copies the document id of the owner
 * fragment's adapter snapshot at the given position, and each click starts CustomerDetails with
 * that id under the "customer_id" extra.
 */
package com.zalrono.cashnepapp.Finance.fragments.tabs;

import android.content.Intent;
import android.view.View;

import com.zalrono.cashnepapp.Finance.activities.CustomerDetails;

/**
 * Opens CustomerDetails for the customer that was at the position when the row was bound.
 */
public class CustomerClickListener implements View.OnClickListener {
    public final int position;
    public final Today owner;
    public final String customerId;

    public CustomerClickListener(Today owner, int position) {
        this.owner = owner;
        this.position = position;
        // The id is read once, here, so the position must be valid in the adapter's snapshots when
        // the listener is built. Later clicks do not look at the list again.
        this.customerId = owner.adapter.mSnapshots.getSnapshot(position).getId();

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), CustomerDetails.class);
        intent.putExtra("customer_id", customerId);
        v.getContext().startActivity(intent);
    }
}
