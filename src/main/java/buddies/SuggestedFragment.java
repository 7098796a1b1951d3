/*
 * The Suggested page of the Buddies tabs shows a single TextView from merry_buddies_tab with its
 * empty-list message.
 */
package buddies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrono.cashnepapp.R;

/** The Suggested page of the Buddies tabs. */
public class SuggestedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast relies on merry_buddies_tab having a TextView as its root, shared with the
        // other Buddies pages.
        TextView view = (TextView) inflater.inflate(R.layout.merry_buddies_tab, container, false);
        view.setText("No suggestions yet");
        return view;
    }
}
