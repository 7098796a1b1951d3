// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each ViewPager2 page is a fragment in one container.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.PageHolder> {
    private final FragmentManager manager;
    private Fragment shown;

    /**
     * The lifecycle is ignored here; the library observes it.
     */
    public FragmentStateAdapter(FragmentManager manager, Lifecycle lifecycle) {
        this.manager = manager;
    }

    public abstract Fragment createFragment(int position);

    public static final class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setId(View.generateViewId());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // Every bind makes a new fragment, where the library keeps one per item and restores its
        // saved state.
        shown = createFragment(position);
        manager.beginTransaction().replace(holder.itemView.getId(), shown).commit();
    }

    /** The pager left the window: its page fragment goes too (a new one is made when it is shown again). */
    public void onViewDetachedFromWindow(PageHolder holder) {
        if (shown != null && shown.isAdded()) manager.beginTransaction().remove(shown).commit();
        shown = null;
    }
}
