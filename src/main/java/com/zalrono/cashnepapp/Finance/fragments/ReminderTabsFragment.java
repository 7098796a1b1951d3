/*
 * Shows the reminder screen as tabs over a ViewPager2 whose pages come from ReminderPagerAdapter.
 * It keeps the selected tab and the visible page in step both ways: selecting a tab moves the
 * pager, and a page change selects the matching tab. It also adds a filter item to the options
 * menu, which only shows a toast, and hides three other menu items.
 */
package com.zalrono.cashnepapp.Finance.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ReminderPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalrono.cashnepapp.R;

public class ReminderTabsFragment extends Fragment {

    /**
     * Assigned in onCreateView and read later by the tab and page listeners, so both exist only
     * once the view has been created.
     */
    public ViewPager2 viewPager;
    public TabLayout tabLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not call onCreateOptionsMenu or
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_reminder, container, false);

        // Initialize ViewPager2 and TabLayout
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.view_pager_finance);

        // Set up the ViewPager adapter
        ReminderPagerAdapter tabAdapter = new ReminderPagerAdapter(getChildFragmentManager(), getLifecycle());
        viewPager.setAdapter(tabAdapter);

        // Attach TabLayout and ViewPager2
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position n shows page n, so tabs and pages must be in the same order.
                viewPager.setCurrentItem(tab.position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do nothing
            }
        };
        // The listener is added to selectedListeners only when it is not already there, so repeated view creation
        // cannot register the same object twice.
        if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
            tabLayout.selectedListeners.add(tabSelectedListener);
        }

        // Register a page change callback
        viewPager.mExternalPageChangeCallbacks.mCallbacks.add(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Passing true also moves the tab indicator; selecting the tab that is already
                // selected only reaches onTabReselected, which does nothing, so the two listeners
                // do not keep calling each other.
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
            }
        });


        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_reminder_filter, menu);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.filters){
            Toast.makeText(getActivity(), "Reminder Filters", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the item to other handlers as well, even after the toast.
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Expects all three items to be in the menu; findItem returns null for a missing id, and
        // setVisible would then throw.
        MenuItem editStore=menu.findItem(R.id.fEdit_store);
        MenuItem selectStore=menu.findItem(R.id.fSelect_stores);
        MenuItem addContact=menu.findItem(R.id.add_contact_item);
        addContact.setVisible(false);
        editStore.setVisible(false);
        selectStore.setVisible(false);
    }


}
