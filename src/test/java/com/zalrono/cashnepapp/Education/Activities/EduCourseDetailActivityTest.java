package com.zalrono.cashnepapp.Education.Activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.zalrono.cashnepapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EduCourseDetailActivityTest {

    @Test
    public void opensWithItsLayout() {
        EduCourseDetailActivity activity = Robolectric.buildActivity(EduCourseDetailActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(activity.findViewById(R.id.eduCourseDetailRoot));
        assertSame(activity.findViewById(R.id.eduCourseDetailRoot), content.getChildAt(0));
    }
}
