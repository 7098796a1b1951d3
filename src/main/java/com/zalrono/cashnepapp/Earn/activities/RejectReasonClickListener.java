/*
 * Click listener that shows one task activity's rejection reason in a short toast.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.view.View;
import android.widget.Toast;

import com.zalrono.cashnepapp.Earn.models.TaskActivity;

public class RejectReasonClickListener implements View.OnClickListener {
    public final WalletActivityAdapter owner;
    public final TaskActivity activity;

    public RejectReasonClickListener(WalletActivityAdapter owner, TaskActivity activity) {
       this.owner = owner;
       this.activity = activity;
    }

    @Override
    public void onClick(View view) {
       // Context comes from the adapter's wallet field; the text is whatever getReject_reason
       // returns for this row.
       Toast.makeText(this.owner.wallet.getApplicationContext(), this.activity.getReject_reason(), Toast.LENGTH_SHORT).show();
    }
}
