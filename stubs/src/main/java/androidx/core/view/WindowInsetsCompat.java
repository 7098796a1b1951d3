// Stand-in for androidx.core.view.WindowInsetsCompat: the system window insets of a view.
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    private final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** Whether the insets were consumed. */
    public boolean isConsumed() {
        return insets.isConsumed();
    }

    /** Left inset. */
    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    /** Top inset. */
    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    /** Right inset. */
    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    /** Bottom inset. */
    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    /** A copy with the given system window insets. */
    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
