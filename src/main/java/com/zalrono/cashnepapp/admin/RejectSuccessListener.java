/*
 * Once the pending task entry is deleted, closes the progress dialog, shows a confirmation toast
 * and leaves the details screen through onBackPressed.
 */
package com.zalrono.cashnepapp.admin;

import android.widget.Toast;

public class RejectSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final PendingTaskDetails details;

    @Override
    public void onSuccess(Object result) {
        this.details.progressDialog.dismiss();
        Toast.makeText(this.details.getApplicationContext(), "Rejected and Removed from Pending Task.", Toast.LENGTH_SHORT).show();
        this.details.onBackPressed();
    }


    public RejectSuccessListener(PendingTaskDetails details) {
        this.details = details;
    }

}
