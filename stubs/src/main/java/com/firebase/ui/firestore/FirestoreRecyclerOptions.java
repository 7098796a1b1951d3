// Stand-in for FirebaseUI's FirestoreRecyclerOptions and its Builder.
package com.firebase.ui.firestore;

import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;

public class FirestoreRecyclerOptions<T> {
    public final FirestoreArray<T> mSnapshots;

    /** The snapshots, and (unused here) the lifecycle owner. */
    public FirestoreRecyclerOptions(FirestoreArray<T> snapshots, Object owner, Object unused) {
        this.mSnapshots = snapshots;
    }

    public static class Builder<T> {
        private FirestoreArray<T> snapshots;

        public Builder<T> setQuery(Query query, MetadataChanges changes, Class<T> modelClass) {
            return setQuery(query, changes, new keyset.KeysetHandle(modelClass));
        }
        public Builder<T> setQuery(Query query, Class<T> modelClass) { return setQuery(query, MetadataChanges.EXCLUDE, modelClass); }
        public Builder<T> setQuery(Query query, MetadataChanges changes, SnapshotParser<T> parser) {
            snapshots = new FirestoreArray<>(query, changes, parser);
            return this;
        }

        public FirestoreRecyclerOptions<T> build() {
            if (snapshots == null) throw new IllegalStateException("no query set");
            // No lifecycle owner is passed, so listening is never started or stopped by an owner's
            // lifecycle as it can be in the library.
            return new FirestoreRecyclerOptions<>(snapshots, null, null);
        }
    }
}
