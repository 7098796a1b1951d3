package app.social.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalrono.cashnepapp.R;

/**
 * Shows the profile layout with no view lookups or listeners.
 */
public class ProfileFragment extends Fragment {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ProfileFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mArguments may be null when the fragment was given no arguments. A key that is missing from the
        // Bundle reads as null.
        if (mArguments != null) {
            String mParam1 = mArguments.getString(ARG_PARAM1);
            String mParam2 = mArguments.getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.merry_profile_fragment, container, false);

        return view;

    }
}
