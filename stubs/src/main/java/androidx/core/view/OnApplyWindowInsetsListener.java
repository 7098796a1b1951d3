// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (j0.m_2).
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
