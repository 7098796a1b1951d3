// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: one row per document of a live query.
package com.firebase.ui.firestore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The live snapshots. */
    public final h1.b_2<T> c;
    private final Runnable onChange = this::changed;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.c = options.a;
    }

    public void startListening() {
        if (!c.isListening(onChange)) c.addChangeEventListener(onChange);
    }

    public void stopListening() {
        c.removeChangeEventListener(onChange);
        notifyDataSetChanged();
    }

    private void changed() {
        notifyDataSetChanged();
        onDataChanged();
    }

    /** Called after each new set of documents has been taken in. */
    public void onDataChanged() { }

    public T getItem(int position) { return c.get(position); }

    public int m() { return c.isListening(onChange) ? c.size() : 0; }

    @Override
    public int getItemCount() { return m(); }

    /** The row view holder; callers override this or its other spelling r. */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) { return r(parent, viewType); }

    public VH r(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("onCreateViewHolder is not overridden");
    }

    @Override
    public void onBindViewHolder(VH holder, int position) { onBindViewHolder(holder, position, getItem(position)); }

    /** Binds one row to its model; callers override this or its other spelling w. */
    protected void onBindViewHolder(VH holder, int position, T model) { w(holder, position, model); }

    protected void w(VH holder, int position, T model) { }
}
