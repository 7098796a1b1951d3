package viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * One Rect is reused by every call, so each call overwrites the previous bounds.
 */
public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {
    public final Rect bounds;
    public final ViewPager pager;

    public ViewPagerInsetsListener(ViewPager viewPager) {
        pager = viewPager;
        bounds = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Start from the insets returned for the pager view itself
        final WindowInsetsCompat consumedInsets = ViewCompat.onApplyWindowInsets(view, insets);

        // Nothing else to do when these insets report as consumed
        if (consumedInsets.isConsumed()) {
            return consumedInsets;
        }

        final Rect b = bounds;

        // Set our bounds to the insets returned above
        b.left = consumedInsets.getSystemWindowInsetLeft();
        b.top = consumedInsets.getSystemWindowInsetTop();
        b.right = consumedInsets.getSystemWindowInsetRight();
        b.bottom = consumedInsets.getSystemWindowInsetBottom();


        // Pass the same insets to each child of the ViewPager and
        // keep the smallest bounds returned by any of them.
        final int count = pager.getChildCount();

        // Each child receives the same consumedInsets, not the result from the previous child. If
        // one child returns top 24 and another returns top 0, the top becomes 0. With no children,
        // the sides from consumedInsets are returned unchanged.
        for (int i = 0; i < count; i++) {
            final View childView = pager.getChildAt(i);
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(childView, consumedInsets);

            b.left = Math.min(childInsets.getSystemWindowInsetLeft(), b.left);
            b.top = Math.min(childInsets.getSystemWindowInsetTop(), b.top);
            b.right = Math.min(childInsets.getSystemWindowInsetRight(), b.right);
            b.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), b.bottom);
        }

        // Now return the insets, with the new bounds
        return consumedInsets.replaceSystemWindowInsets(b.left, b.top, b.right, b.bottom);
    }
}
