/*
 * Builds a three-tab screen. onCreateView inflates the layout and stores the ViewPager and
 * TabLayout in fields. onActivityCreated, which the framework calls afterwards, fills a
 * TabPagerAdapter with three child fragments and their titles and links the tabs to the pager. The
 * adapter is given the child fragment manager, so the pages are managed by this fragment rather
 * than by the activity.
 */
package app.social.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zalrono.cashnepapp.R;

import adapters.TabPagerAdapter;
import buddies.FriendsFragment;
import buddies.RequestsFragment;
import buddies.SuggestedFragment;

public class BuddiesFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;


    public BuddiesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.merry_buddies_fragment, container, false);
        // Kept in fields because onActivityCreated reads them; they stay null until this method
        // has run.
        viewPager = view.findViewById(R.id.buddiesViewPager);
        tabLayout = view.findViewById(R.id.buddiesTabLayout);
        TabItem tabRequests = (TabItem) view.findViewById(R.id.tabRequests);
        TabItem tabSuggested = (TabItem) view.findViewById(R.id.tabSuggested);
        TabItem tabFriends = (TabItem) view.findViewById(R.id.tabFriends);
        return view;
    }

    /**
     * Runs after onCreateView, so viewPager and tabLayout are already set when this body uses
     * them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // mark the base lifecycle callback as handled
        mCalled = true;

        //Preparing pager Viewadapter
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // fragments and titles are parallel lists: index 0 is Requests, 1 is Suggested and 2 is
        // Friends, so each add to one list must be matched by an add to the other.
        pagerAdapter.fragments.add(new RequestsFragment());
        pagerAdapter.titles.add("Requests");
        pagerAdapter.fragments.add(new SuggestedFragment());
        pagerAdapter.titles.add("Suggested");
        pagerAdapter.fragments.add(new FriendsFragment());
        pagerAdapter.titles.add("Friends");

        // The adapter is set before setupWithViewPager because the TabLayout builds its tabs from
        // the adapter's page titles when it is linked.
        viewPager.setAdapter(pagerAdapter);

        //Connect pager adapter
        tabLayout.setupWithViewPager(viewPager);
        // All three callbacks are empty, so tab switching relies only on the link made by
        // setupWithViewPager.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        // The check compares by instance, so adding is skipped only if this same listener object
        // is already in selectedListeners.
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }

    }
}
