// Stand-in for FirebaseUI's SnapshotParser.
package com.firebase.ui.firestore;

public interface SnapshotParser<T> {
    /** parseSnapshot: a DocumentSnapshot turned into a model object. */
    T parseSnapshot(Object snapshot);
}
