/*
 * Builds the education dashboard with Robolectric and checks three things: startup puts the feeds
 * fragment in the frame with its menu item selected, clicking that item again keeps a single view
 * in the frame, and clicking the third child of that view starts the course detail screen. That
 * detail screen is then built from the captured intent so its own startup runs.
 */
package com.zalrono.cashnepapp.Education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.zalrono.cashnepapp.Education.Activities.EduCourseDetailActivity;
import com.zalrono.cashnepapp.R;

import fragments.EduFeedsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EduDashboardTest {

    /** The education feed first and its chip selected; the chip shows it again; a course opens its detail. */
    @Test
    public void feedFirstAndCourseOpensDetail() {
        EduDashboard edu = Robolectric.buildActivity(EduDashboard.class).setup().get();
        assertTrue(edu.getSupportFragmentManager().findFragmentById(R.id.eduFrame) instanceof EduFeedsFragment);
        assertTrue(edu.findViewById(R.id.eduFeedsMenuItem).isSelected());

        edu.findViewById(R.id.eduFeedsMenuItem).performClick();
        ViewGroup frame = edu.findViewById(R.id.eduFrame);
        // One child shows that re-selecting the feeds item did not stack a second view in the
        // frame.
        assertEquals(1, frame.getChildCount());

        ((ViewGroup) frame.getChildAt(0)).getChildAt(2).performClick();
        Intent course = shadowOf(edu).getNextStartedActivity();
        assertEquals(EduCourseDetailActivity.class.getName(), course.getComponent().getClassName());
        Robolectric.buildActivity(EduCourseDetailActivity.class, course).setup();
    }
}
