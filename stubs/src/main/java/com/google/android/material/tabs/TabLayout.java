// Stand-in for com.google.android.material.tabs.TabLayout: a row of tabs, one selected, bound to a ViewPager on request.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** Tab selection listeners. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private Tab selected;

    /** Tab listener. */
    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    /** One tab at its position. */
    public static class Tab {
        public int position = -1;
        private final TabLayout parent;
        final TextView view;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(16, 24, 16, 24);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            parent.selectTab(this, true);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TabItem) {
            addTab(newTab().setText(((TabItem) child).text));
        } else {
            // Other children are added as plain views, where the Material TabLayout throws
            // IllegalArgumentException for any child that is not a TabItem.
            super.addView(child, index, params);
        }
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds a tab at the end; the first tab becomes the selected one. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        super.addView(tab.view, -1, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (selected == null) selectTab(tab, true);
        else refresh();
    }

    public void removeAllTabs() {
        tabs.clear();
        selected = null;
        removeAllViews();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** Selects a tab and tells the listeners. */
    public void selectTab(Tab tab, boolean updateIndicator) {
        // updateIndicator is never read; this row draws no indicator.
        Tab old = selected;
        if (old == tab) {
            if (tab != null) for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        refresh();
        if (old != null) for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) l.onTabUnselected(old);
        if (tab != null) for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) l.onTabSelected(tab);
    }

    private void refresh() {
        for (Tab tab : tabs) {
            boolean on = tab == selected;
            tab.view.setSelected(on);
            tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tab.view.setTextColor(on ? Color.BLACK : Color.GRAY);
        }
    }

    /** Makes one tab per page of the pager's adapter and keeps tab and page in step. */
    public void setupWithViewPager(ViewPager pager) {
        removeAllTabs();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            // Tabs are made once; the Material view rebuilds them when the adapter changes.
            for (int i = 0; i < adapter.getCount(); i++) addTab(newTab().setText(adapter.getPageTitle(i)));
            selectTab(getTabAt(pager.getCurrentItem()), true);
        }
        // Each call adds another listener here and on the pager and removes none, where the
        // Material view drops those of its previous pager.
        selectedListeners.add(new OnTabSelectedListener() {
            @Override
            public void onTabReselected(Tab tab) {
            }

            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.position);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }
        });
        pager.addOnPageChangeListener(position -> selectTab(getTabAt(position), true));
    }
}
