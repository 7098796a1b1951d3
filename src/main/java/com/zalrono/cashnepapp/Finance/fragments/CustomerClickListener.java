package com.zalrono.cashnepapp.Finance.fragments;

import android.content.Intent;
import android.view.View;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Finance.activities.CustomerDetails;

/**
 * Opens CustomerDetails for the tapped customer.
 */
public final class CustomerClickListener implements View.OnClickListener {
    public final FirestoreRecyclerAdapter adapter;
    public final int i;

    @Override
    public final void onClick(View view) {
        FirestoreRecyclerAdapter recyclerAdapter = adapter;
        int i = this.i;
        Intent intent = new Intent(view.getContext(), CustomerDetails.class);
        // The position is fixed at bind time. The value taken from the snapshot at that position
        // is passed as "customer_id".
        intent.putExtra("customer_id", ((DocumentSnapshot)recyclerAdapter.c.p(i)).g());
        view.getContext().startActivity(intent);
    }

    public CustomerClickListener(FirestoreRecyclerAdapter adapter, int i){
        this.adapter=adapter;
        this.i=i;
    }
}
