// Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its adapter at a time; insets go through ViewPagerInsetsListener.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;
import viewpager.ViewPagerInsetsListener;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private final List<Object> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int current;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new ViewPagerInsetsListener(this));
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        items.clear();
        current = 0;
        this.adapter = adapter;
        if (adapter != null) {
            // Every page is instantiated at once, where the library instantiates only the current
            // page and its neighbours.
            for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.instantiateItem(this, i));
        }
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, where the library clamps it to the first or last
        // page.
        if (item < 0 || item >= items.size() || item == current) return;
        current = item;
        showCurrent();
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrent();
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            boolean shown = current < items.size() && adapter.isViewFromObject(page, items.get(current));
            page.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
