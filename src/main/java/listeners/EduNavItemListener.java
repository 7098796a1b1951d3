/*
 * Replaces eduFrame's content with a new EduFeedsFragment when eduFeedsMenuItem is chosen, and
 * does nothing for any other id.
 */
package listeners;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zalrono.cashnepapp.Education.EduDashboard;
import com.zalrono.cashnepapp.R;

import fragments.EduFeedsFragment;

/** Shows the education feed in eduFrame when its chip is chosen. */
public final class EduNavItemListener implements ChipNavigationBar.OnItemSelectedListener {
    public final EduDashboard dashboard;

    public EduNavItemListener(EduDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onItemSelected(int id) {
        if (id == R.id.eduFeedsMenuItem) {
            // A fresh fragment is built on each selection, and no back stack entry is added, so
            // back does not undo the swap.
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(dashboard.getSupportFragmentManager());
            transaction.replace(R.id.eduFrame, new EduFeedsFragment());
            transaction.commit();
        }
    }
}
