/*
 * Inflates the jobs layout and makes each direct child of its root open JobDetailActivity. Every
 * child starts the same screen with no extras, so the detail screen is not told which job was
 * tapped.
 */
package jobsfeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalrono.cashnepapp.Jobs.Activities.JobDetailActivity;
import com.zalrono.cashnepapp.R;

/** The jobs feed: a tap on a job opens its detail. */
public class JobsFeedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the root to be a ViewGroup, and nested views below the direct children
        // get no listener.
        ViewGroup jobsList = (ViewGroup) inflater.inflate(R.layout.jobs_feed_fragment, container, false);
        for (int i = 0; i < jobsList.getChildCount(); i++) {
            jobsList.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(requireContext(), JobDetailActivity.class));
                }
            });
        }
        return jobsList;
    }
}
