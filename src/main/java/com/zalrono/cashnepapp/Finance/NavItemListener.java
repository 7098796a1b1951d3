/*
 * Maps the finance bottom-navigation chips to dashboard actions. The contacts chip reuses the
 * dashboard's store-aware loader, while the reports and reminder chips each get a fresh fragment
 * and a matching toolbar title.
 */
package com.zalrono.cashnepapp.Finance;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zalrono.cashnepapp.Finance.fragments.ReminderTabsFragment;
import com.zalrono.cashnepapp.Finance.fragments.ReportsFragment;
import com.zalrono.cashnepapp.R;

public final class NavItemListener implements ChipNavigationBar.OnItemSelectedListener{
    public final FinanceDashboard dashboard;

    public NavItemListener(FinanceDashboard dashboard) {
        this.dashboard = dashboard;
    }
    @Override
    public final void onItemSelected(int itemId) {
        // This branch sets no title, and it may open the store sheet instead of a fragment when no
        // store is saved.
        if (itemId == R.id.fContacts_item) {
            this.dashboard.loadContacts();
        }
        if (itemId == R.id.fResports_item) {
            this.dashboard.showFragment(new ReportsFragment());
            // The title is set only when the dashboard has an action bar, which avoids a null
            // dereference.
            if (this.dashboard.getSupportActionBar() != null) {
                this.dashboard.getSupportActionBar().setTitle("Reports");
            }
        }
        if (itemId == R.id.fReminder_item) {

            // Create a new Fragment to be placed in the activity layout
            ReminderTabsFragment reminderTabsFragment = new ReminderTabsFragment();
                this.dashboard.showFragment(reminderTabsFragment);
            if (this.dashboard.getSupportActionBar() != null) {
                this.dashboard.getSupportActionBar().setTitle("Payment Reminder");
            }
        }
    }
}
