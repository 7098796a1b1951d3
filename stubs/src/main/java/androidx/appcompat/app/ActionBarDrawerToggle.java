// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: the toolbar's arrow button opens and closes the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The arrow drawable shown as the toolbar's navigation icon. */
    public final DrawerArrowDrawable mSlider;
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes, closeRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        this.mSlider = new DrawerArrowDrawable(toolbar != null ? toolbar.getContext() : activity);
        if (toolbar != null) {
            // The click toggles on isDrawerOpen alone and ignores lock modes. The androidx toggle
            // checks isDrawerVisible and does not open a drawer locked closed or close one locked
            // open.
            toolbar.setNavigationOnClickListener(v -> {
                if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START);
                else drawer.openDrawer(Gravity.START);
            });
        }
    }

    /** syncState: puts the arrow on the toolbar, matching the drawer's current state. */
    public void syncState() {
        boolean open = drawer.isDrawerOpen(Gravity.START);
        mSlider.setProgress(open ? 1f : 0f);
        if (toolbar != null) {
            toolbar.setNavigationIcon(mSlider);
            toolbar.setNavigationContentDescription(open ? closeRes : openRes);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        mSlider.setProgress(1f);
        if (toolbar != null) toolbar.setNavigationContentDescription(closeRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        mSlider.setProgress(0f);
        if (toolbar != null) toolbar.setNavigationContentDescription(openRes);
    }
}
