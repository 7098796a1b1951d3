// Stand-in for androidx.core.view.WindowInsetsCompat (j0.b0_2): the system window insets of a view.
package j0;

import android.view.WindowInsets;

public final class b0_2 {
    private final WindowInsets insets;

    public b0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** Whether the insets were consumed. */
    public boolean g() {
        return insets.isConsumed();
    }

    /** Left inset. */
    public int c() {
        return insets.getSystemWindowInsetLeft();
    }

    /** Top inset. */
    public int e() {
        return insets.getSystemWindowInsetTop();
    }

    /** Right inset. */
    public int d() {
        return insets.getSystemWindowInsetRight();
    }

    /** Bottom inset. */
    public int b() {
        return insets.getSystemWindowInsetBottom();
    }

    /** A copy with the given system window insets. */
    public b0_2 h(int left, int top, int right, int bottom) {
        return new b0_2(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
