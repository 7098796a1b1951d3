/*
 * Builds the reminder pager's pages: each position gets a new Today fragment whose arguments carry
 * the pay type at that index, and the array's length sets the page count.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalrono.cashnepapp.Finance.fragments.tabs.Today;

/** The reminder tabs' pages: one Today list per pay type, in the order of the tabs. */
public class ReminderPagerAdapter extends FragmentStateAdapter {
    /**
     * The index is the page position, so this order must match the tab order; adding a type adds a
     * page.
     */
    private static final String[] PAY_TYPES = {"today", "coming", "late"};

    public ReminderPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        // Passing the type as an argument rather than a constructor value lets the fragment get it
        // back when it is recreated.
        args.putString("pay_type", PAY_TYPES[position]);
        Today page = new Today();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemCount() {
        return PAY_TYPES.length;
    }
}
