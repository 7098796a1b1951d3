/*
 * Handles both Firestore snapshot streams of Contacts, chosen by action: 0 for the store's account
 * document, any other value for the customer query. A store document passes its name field to the
 * host listener, and a query result is summed into the three totals views. On a listener error it
 * logs and returns, leaving the views as they were.
 */
package com.zalrono.cashnepapp.Finance.fragments;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import com.google.firebase.firestore.EventListener;

public final class ContactsSnapshotListener implements EventListener {
    public final int action;
    public final Contacts contacts;

    @Override
    public final void onEvent(Object o, FirebaseFirestoreException firebaseFirestoreException) {
        switch (action){
            case 0:
                DocumentSnapshot documentSnapshot = (DocumentSnapshot)o;

                // On an error the snapshot may be null, so the exception is checked before the
                // snapshot is used.
                if (firebaseFirestoreException != null) {
                    Log.w("TAG", "Listen failed.", firebaseFirestoreException);
                    return;
                }

                // A missing account document gets a toast instead of a name, and the host listener
                // is not called.
                if (documentSnapshot != null && documentSnapshot.exists()) {
                    String storeName = documentSnapshot.get("name", String.class);
                    if (contacts.listener != null) {
                        contacts.listener.onContactSelected(storeName);
                    }
                } else {
                    Toast.makeText(contacts.getActivity(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
            default:
                QuerySnapshot querySnapshot = (QuerySnapshot)o;

                if (firebaseFirestoreException != null) {
                    Log.w("TAG", "Listen failed.", firebaseFirestoreException);
                    return;
                }

                if (querySnapshot != null) {
                    // Sum the totals of all matching accounts
                    Double debitAmount=0.0;
                    Double creditAmount=0.0;
                    for(DocumentSnapshot doc: querySnapshot) {
                        // Each customer document must hold both total fields; their string form is
                        // parsed, so a stored 150 or 150.0 both add 150.
                        debitAmount+= Double.parseDouble(doc.get("total_debited_amount").toString());
                        creditAmount+= Double.parseDouble(doc.get("total_credited_amount").toString());
                    }
                    // Credits show as the amount to be paid and debits with a leading minus. For
                    // example, credit 500 and debit 200 give "500.0", "-200.0" and a net of
                    // "300.0".
                    contacts.toBePaidAmountView.setText(creditAmount+"");
                    contacts.toCollectedAmountView.setText("-" + debitAmount);
                    if(debitAmount>creditAmount) {
                        contacts.netAmountView.setText("-"+(debitAmount-creditAmount));
                    } else if(debitAmount<creditAmount){
                        contacts.netAmountView.setText(String.valueOf(creditAmount-debitAmount));
                    } else {
                        contacts.netAmountView.setText(String.valueOf(0.0));
                    }
                } else {
                    Toast.makeText(contacts.getActivity(), "Failed get Data.", Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "Current data: null");
                }
                break;
        }

    }

    public ContactsSnapshotListener(Contacts contacts, int action) {
        this.action=action;
        this.contacts=contacts;
    }
}
