package viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import j0.b0_2;
import j0.m_2;
import j0.u_2;

/**
 * One Rect is reused by every call, so each call overwrites the previous bounds.
 */
public class ViewPagerInsetsListener implements m_2 {
    public final Rect bounds;
    public final ViewPager pager;

    public ViewPagerInsetsListener(ViewPager viewPager) {
        pager = viewPager;
        bounds = new Rect();
    }

    @Override
    public b0_2 a(View view, b0_2 insets) {
        // Start from the insets returned for the pager view itself
        final b0_2 consumedInsets = u_2.k(view, insets);

        // Nothing else to do when these insets report as consumed
        if (consumedInsets.g()) {
            return consumedInsets;
        }

        final Rect b = bounds;

        // Set our bounds to the insets returned above
        b.left = consumedInsets.c();
        b.top = consumedInsets.e();
        b.right = consumedInsets.d();
        b.bottom = consumedInsets.b();


        // Pass the same insets to each child of the ViewPager and
        // keep the smallest bounds returned by any of them.
        final int count = pager.getChildCount();

        // Each child receives the same consumedInsets, not the result from the previous child. If
        // one child returns top 24 and another returns top 0, the top becomes 0. With no children,
        // the sides from consumedInsets are returned unchanged.
        for (int i = 0; i < count; i++) {
            final View childView = pager.getChildAt(i);
            b0_2 insetBounds = u_2.c(childView, consumedInsets);

            b.left = Math.min(insetBounds.c(), b.left);
            b.top = Math.min(insetBounds.e(), b.top);
            b.right = Math.min(insetBounds.d(), b.right);
            b.bottom = Math.min(insetBounds.b(), b.bottom);
        }

        // Now return the insets, with the new bounds
        return consumedInsets.h(b.left, b.top, b.right, b.bottom);
    }
}
