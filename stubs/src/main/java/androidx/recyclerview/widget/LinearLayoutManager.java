// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: rows in one vertical or horizontal line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL, VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    /** The form Withdraw calls, without a context. */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this(null, orientation, reverseLayout);
    }
}
