// Stand-in for androidx.drawerlayout.widget.DrawerLayout: the child with a start/end layout_gravity is a drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    /**
     * The listener has only the opened and closed callbacks, where the library's also has
     * onDrawerSlide and onDrawerStateChanged.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY && side(childGravity) == side(gravity) && side(gravity) != 0) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity != LayoutParams.UNSPECIFIED_GRAVITY && side(gravity) != 0) child.setVisibility(GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // With no drawer on that side this returns quietly, where the library throws
        // IllegalArgumentException; the drawer also appears at once, with no slide.
        if (drawer == null || drawer.getVisibility() == VISIBLE) return;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerOpened(drawer);
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // With no drawer on that side this returns quietly, where the library throws
        // IllegalArgumentException.
        if (drawer == null || drawer.getVisibility() != VISIBLE) return;
        drawer.setVisibility(GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) l.onDrawerClosed(drawer);
    }
}
