package com.zalrono.cashnepapp.Finance.fragments;

import android.content.Intent;
import android.view.View;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.zalrono.cashnepapp.Finance.activities.CustomerDetails;

/**
 * Opens CustomerDetails for the tapped customer.
 */
public final class CustomerClickListener implements View.OnClickListener {
    public final FirestoreRecyclerAdapter adapter;
    public final int position;
    public final String customerId;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), CustomerDetails.class);
        // The id was read at bind time, so the row opens the customer it shows even if the list
        // changed before the tap.
        intent.putExtra("customer_id", customerId);
        view.getContext().startActivity(intent);
    }

    public CustomerClickListener(FirestoreRecyclerAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
        this.customerId=adapter.mSnapshots.getSnapshot(position).getId();
    }
}
