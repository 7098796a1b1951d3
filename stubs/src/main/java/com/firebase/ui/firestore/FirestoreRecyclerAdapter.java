// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: one row per document of a live query.
package com.firebase.ui.firestore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The live snapshots. */
    public final FirestoreArray<T> mSnapshots;
    private final Runnable onChange = this::changed;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.mSnapshots = options.mSnapshots;
    }

    public void startListening() {
        if (!mSnapshots.isListening(onChange)) mSnapshots.addChangeEventListener(onChange);
    }

    public void stopListening() {
        mSnapshots.removeChangeEventListener(onChange);
        notifyDataSetChanged();
    }

    private void changed() {
        notifyDataSetChanged();
        onDataChanged();
    }

    /** Called after each new set of documents has been taken in. */
    public void onDataChanged() { }

    public T getItem(int position) { return mSnapshots.get(position); }

    public int getItemCount() { return mSnapshots.isListening(onChange) ? mSnapshots.size() : 0; }

    /**
     * Throws unless overridden, where in the library this method is abstract.
     */
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("onCreateViewHolder is not overridden");
    }

    @Override
    public void onBindViewHolder(VH holder, int position) { onBindViewHolder(holder, position, getItem(position)); }

    /**
     * Empty here, where the library declares it abstract.
     */
    protected void onBindViewHolder(VH holder, int position, T model) { }
}
