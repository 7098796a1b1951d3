// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (j0.m_2).
package j0;

import android.view.View;

public interface m_2 {
    b0_2 a(View view, b0_2 insets);
}
