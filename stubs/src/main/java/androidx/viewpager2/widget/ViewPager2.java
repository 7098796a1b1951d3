// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the adapter's current page; page callbacks in mExternalPageChangeCallbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    /** Registered page callbacks (field a). */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder holder;
    private int current;

    public abstract static class OnPageChangeCallback {
        /** A page became the selected one. */
        public void onPageSelected(int position) {
        }
    }

    public static final class CompositeOnPageChangeCallback {
        public final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        holder = null;
        this.adapter = adapter;
        current = 0;
        showPage();
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, where the library clamps it into range.
        if (adapter == null || item < 0 || item >= adapter.getItemCount() || item == current) return;
        current = item;
        showPage();
        for (OnPageChangeCallback callback : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) callback.onPageSelected(item);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showPage();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDetachedFromWindow() {
        if (holder != null && adapter instanceof androidx.viewpager2.adapter.FragmentStateAdapter) {
            ((androidx.viewpager2.adapter.FragmentStateAdapter) adapter).onViewDetachedFromWindow(
                    (androidx.viewpager2.adapter.FragmentStateAdapter.PageHolder) holder);
        }
        super.onDetachedFromWindow();
    }

    /** Binds the current page once the pager is in a window (fragment pages need their container there). */
    @SuppressWarnings("unchecked")
    private void showPage() {
        if (adapter == null || !isAttachedToWindow() || adapter.getItemCount() == 0) return;
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this, 0);
            addView(holder.itemView);
        }
        // One holder is created and then rebound for whichever page is current, so only that
        // page's view exists, unlike the library, which holds its pages in an inner RecyclerView.
        adapter.onBindViewHolder(holder, current);
    }
}
