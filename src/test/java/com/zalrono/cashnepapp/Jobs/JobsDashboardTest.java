/*
 * Walks the jobs dashboard from launch. The jobs feed fragment is shown first in viewPager with
 * its drawer item checked, and the toolbar's navigation button opens the drawer. Choosing the
 * drawer item closes the drawer and puts a new fragment in place of the first. Tapping a job in
 * that fragment then starts JobDetailActivity.
 */
package com.zalrono.cashnepapp.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.zalrono.cashnepapp.Jobs.Activities.JobDetailActivity;
import com.zalrono.cashnepapp.R;

import jobsfeed.JobsFeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobsDashboardTest {

    /** The feed first and checked; the toggle opens the drawer; its item shows the feed; a job opens its detail. */
    @Test
    public void drawerFeedAndJobDetail() {
        JobsDashboard jobs = Robolectric.buildActivity(JobsDashboard.class).setup().get();
        Fragment feed = jobs.getSupportFragmentManager().findFragmentById(R.id.viewPager);
        assertTrue(feed instanceof JobsFeedFragment);
        assertTrue(jobs.navigationView.getMenu().findItem(R.id.jobsFeedsMenuItem).isChecked());
        assertFalse(jobs.drawerLayout.isDrawerOpen(Gravity.START));

        // The toggle is found by type rather than by id, so every ImageButton among the toolbar's
        // children is clicked.
        for (int i = 0; i < jobs.toolbar.getChildCount(); i++) {
            if (jobs.toolbar.getChildAt(i) instanceof ImageButton) jobs.toolbar.getChildAt(i).performClick();
        }
        assertTrue(jobs.drawerLayout.isDrawerOpen(Gravity.START));

        // The NavigationView's first child is clicked to choose the feed item; the checks that
        // follow need the drawer closed, the title set and a new fragment in the container.
        jobs.navigationView.getChildAt(0).performClick();
        assertFalse(jobs.drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("Jobs Feed", jobs.toolbarTitle.getText().toString());
        Fragment shown = jobs.getSupportFragmentManager().findFragmentById(R.id.viewPager);
        assertNotSame(feed, shown);
        // A single child shows that the new fragment replaced the old view instead of being added
        // beside it.
        assertEquals(1, ((ViewGroup) jobs.findViewById(R.id.viewPager)).getChildCount());

        ((ViewGroup) shown.getView()).getChildAt(1).performClick();
        // Child 1 of the fragment's root view is clicked as the job entry, and the started
        // intent's component must name the detail screen.
        assertEquals(JobDetailActivity.class.getName(), shadowOf(jobs).getNextStartedActivity().getComponent().getClassName());
    }
}
