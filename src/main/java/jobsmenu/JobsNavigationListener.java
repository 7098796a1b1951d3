/*
 * Handles picks in the Jobs drawer. Only jobsFeedsMenuItem swaps a new JobsFeedFragment into
 * viewPager, but every item sets the toolbar title to its own title and closes the drawer.
 * Returning true marks the item as selected.
 */
package jobsmenu;

import android.view.Gravity;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.zalrono.cashnepapp.Jobs.JobsDashboard;
import com.zalrono.cashnepapp.R;

import jobsfeed.JobsFeedFragment;

/** Serves the Jobs drawer: shows the chosen item's screen, titles the bar and closes the drawer. */
public final class JobsNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final JobsDashboard dashboard;

    public JobsNavigationListener(JobsDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.jobsFeedsMenuItem) {
            // No back stack entry is added, so back does not undo the swap.
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(dashboard.getSupportFragmentManager());
            transaction.replace(R.id.viewPager, new JobsFeedFragment());
            transaction.commit();
        }
        dashboard.toolbarTitle.setText(item.getTitle());
        dashboard.drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
}
