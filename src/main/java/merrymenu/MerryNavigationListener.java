/*
 * Maps five chip ids to new instances of their fragments and puts the chosen one in merryFrame.
 * Any other id leaves fragment null and changes nothing. Every pick builds a fresh fragment, so a
 * fragment's earlier state is not kept when the user switches back to its chip.
 */
package merrymenu;

import androidx.fragment.app.Fragment;

import app.social.ui.BuddiesFragment;
import app.social.ui.ChatsFragment;
import app.social.ui.FeedsFragment;
import app.social.ui.NotificationsFragment;
import app.social.ui.ProfileFragment;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zalrono.cashnepapp.Merry.MerryDashboard;
import com.zalrono.cashnepapp.R;

/** Maps the Merry chip ids to their fragments and shows the chosen one in merryFrame. */
public final class MerryNavigationListener implements ChipNavigationBar.OnItemSelectedListener {
    public final MerryDashboard dashboard;

    public MerryNavigationListener(MerryDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onItemSelected(int id) {
        Fragment fragment = null;
        if (id == R.id.merryFeedsMenuItem) {
            fragment = new FeedsFragment();
        } else if (id == R.id.merryBuddiesMenuItem) {
            fragment = new BuddiesFragment();
        } else if (id == R.id.merryChatsMenuItem) {
            fragment = new ChatsFragment();
        } else if (id == R.id.merryNotificationsMenuItem) {
            fragment = new NotificationsFragment();
        } else if (id == R.id.merryProfileMenuItem) {
            fragment = new ProfileFragment();
        }
        // The null check skips the transaction for ids with no match, so an unknown id leaves the
        // current fragment in place.
        if (fragment != null) {
            // The replace is committed without a back stack entry, so back does not return to the
            // previous chip's fragment.
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(dashboard.getSupportFragmentManager());
            transaction.replace(R.id.merryFrame, fragment);
            transaction.commit();
        }
    }
}
