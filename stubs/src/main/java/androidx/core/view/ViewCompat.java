// Stand-in for androidx.core.view.ViewCompat: window insets on views.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public final class ViewCompat {
    /** The view's own handling of the insets (onApplyWindowInsets). */
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets given = insets.toWindowInsets();
        WindowInsets result = view.onApplyWindowInsets(given);
        return result == given ? insets : new WindowInsetsCompat(result);
    }

    /** Dispatches the insets to the view and its listener (dispatchApplyWindowInsets). */
    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets given = insets.toWindowInsets();
        WindowInsets result = view.dispatchApplyWindowInsets(given);
        return result == given ? insets : new WindowInsetsCompat(result);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }
}
