// Stand-in for androidx.core.view.ViewCompat (j0.u_2): window insets on views.
package j0;

import android.view.View;
import android.view.WindowInsets;

public final class u_2 {
    /** The view's own handling of the insets (onApplyWindowInsets). */
    public static b0_2 k(View view, b0_2 insets) {
        WindowInsets given = insets.toWindowInsets();
        WindowInsets result = view.onApplyWindowInsets(given);
        return result == given ? insets : new b0_2(result);
    }

    /** Dispatches the insets to the view and its listener (dispatchApplyWindowInsets). */
    public static b0_2 c(View view, b0_2 insets) {
        WindowInsets given = insets.toWindowInsets();
        WindowInsets result = view.dispatchApplyWindowInsets(given);
        return result == given ? insets : new b0_2(result);
    }

    public static void setOnApplyWindowInsetsListener(View view, m_2 listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.a(v, new b0_2(insets)).toWindowInsets());
    }
}
