// Stand-in for androidx.fragment.app.FragmentPagerAdapter: each page is a fragment added into the pager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A container without an id gets a generated one, where the library throws
        // IllegalStateException.
        if (container.getId() == View.NO_ID) container.setId(View.generateViewId());
        Fragment fragment = getItem(position);
        manager.beginTransaction().add(container.getId(), fragment).commit();
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
