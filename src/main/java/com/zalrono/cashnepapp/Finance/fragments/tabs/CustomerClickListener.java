package com.zalrono.cashnepapp.Finance.fragments.tabs;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Finance.activities.CustomerDetails;

/**
 * Opens CustomerDetails for the row at the captured position.
 */
public class CustomerClickListener implements View.OnClickListener {
    public final int position;
    public final Today owner;

    public CustomerClickListener(Today owner, int position) {
        this.owner = owner;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), CustomerDetails.class);
        // The value read from the adapter's entry at the position is passed as customer_id. The
        // adapter must still hold an entry at that index.
        intent.putExtra("customer_id", ((DocumentSnapshot) owner.adapter.c.p(position)).g());
        v.getContext().startActivity(intent);
    }
}
