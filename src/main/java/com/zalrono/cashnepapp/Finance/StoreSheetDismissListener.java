/*
 * Reacts to a dialog closing for one of two owners, chosen by the constructor. For the dashboard's
 * store sheet it warns when no store is saved. For a reports dialog it passes the fragment and the
 * dialog to ReportsFragment.applyFilters.
 */
package com.zalrono.cashnepapp.Finance;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalrono.cashnepapp.Finance.fragments.ReportsFragment;

public final  class StoreSheetDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    // 0: store sheet of a FinanceDashboard, otherwise a dialog of a ReportsFragment.
    public final int kind;
    public StoreSheetDismissListener(FinanceDashboard financeDashboard){
        this.kind=0;
        this.target = financeDashboard;
    }
    public StoreSheetDismissListener(ReportsFragment reportsFragment){
        this.kind=1;
        this.target = reportsFragment;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // target is cast according to kind, so each constructor must pair the right kind with its
        // owner type.
        switch (kind) {
            case 0:
                FinanceDashboard activity =(FinanceDashboard) this.target;
                if (activity.prefs.getString("store_id", "").isEmpty())
                    Toast.makeText(activity.getApplicationContext(), "No Store is selected.", Toast.LENGTH_SHORT).show();
                break;
            default:
                ReportsFragment.applyFilters((ReportsFragment) this.target, dialogInterface);
                break;
        }
    }

}
