/*
 * Deletes the customer document when the delete dialog's confirm button is pressed. Only after a
 * successful delete does it show a toast, open the finance dashboard and finish the edit screen.
 * Finishing removes that screen, so Back does not return to the removed customer.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentReference;
import com.zalrono.cashnepapp.Finance.FinanceDashboard;

public class DeleteCustomerListener implements DialogInterface.OnClickListener{

    public final EditCustomer activity;
    public final DocumentReference docRef;
    public DeleteCustomerListener(EditCustomer activity, DocumentReference docRef){
        this.activity = activity;
        this.docRef = docRef;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        docRef.delete().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener(){
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(activity.getApplicationContext() ,"Customer Removed.", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity.getApplicationContext(), FinanceDashboard.class));
                activity.finish();

            }
        });
    }
}
