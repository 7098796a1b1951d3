// Stand-in for androidx.recyclerview.widget.GridLayoutManager: rows of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.span = spanCount;
    }
}
