/*
 * Handles a tap on one store row in the dashboard's store sheet. It saves that store's id as the
 * selected store and restarts the dashboard so that it reloads for that store.
 */
package com.zalrono.cashnepapp.Finance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;

public final class StoreClickListener implements View.OnClickListener {
    public final  FinanceDashboard dashboard;
    public final   FirestoreRecyclerAdapter adapter;
    public final  int position;
    public final String storeId;

    public StoreClickListener(FinanceDashboard financeDashboard, FirestoreRecyclerAdapter firestoreRecyclerAdapter, int position) {
        this.dashboard = financeDashboard;
        this.adapter = firestoreRecyclerAdapter;
        this.position = position;
        // Read at bind time, so the row saves the store it shows even if the list changed before the tap.
        this.storeId = firestoreRecyclerAdapter.mSnapshots.getSnapshot(position).getId();
    }


    @Override
    public final void onClick(View view) {
       final SharedPreferences.Editor edit = dashboard.prefs.edit();
        edit.putString("store_id", storeId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the restarted dashboard already reads the new id.
        edit.apply();
        Intent intent = new Intent(dashboard.getApplicationContext(), FinanceDashboard.class);
        // CLEAR_TOP together with the finish call leaves a single fresh dashboard, whose onCreate
        // reads store_id again and loads that store's contacts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dashboard.startActivity(intent);
        dashboard.finish();
    }
}
