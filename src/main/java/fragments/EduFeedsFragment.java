/*
 * Inflates the feed layout and makes each direct child of its root open EduCourseDetailActivity.
 * Every child opens the same screen with no extras, so the detail screen is not told which course
 * was tapped.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalrono.cashnepapp.Education.Activities.EduCourseDetailActivity;
import com.zalrono.cashnepapp.R;

/** The education feed: a tap on a course opens its detail. */
public class EduFeedsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the layout's root to be a ViewGroup, and only its direct children get a
        // listener, not nested views.
        ViewGroup courseList = (ViewGroup) inflater.inflate(R.layout.edu_feeds_fragment, container, false);
        for (int i = 0; i < courseList.getChildCount(); i++) {
            courseList.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(requireContext(), EduCourseDetailActivity.class));
                }
            });
        }
        return courseList;
    }
}
