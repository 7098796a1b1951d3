// Stand-in for FirebaseUI's FirestoreArray: a query's live documents, parsed on demand.
package com.firebase.ui.firestore;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class FirestoreArray<T> {
    private final Query query;
    private final SnapshotParser<T> parser;
    private final List<Runnable> changeListeners = new ArrayList<>();
    private List<DocumentSnapshot> snapshots = new ArrayList<>();
    private ListenerRegistration registration;
    private boolean loaded;

    /**
     * The metadata-changes argument is ignored, where the library passes it to the snapshot
     * listener.
     */
    public FirestoreArray(Query query, MetadataChanges changes, SnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    /** Listens to the query while anyone listens to this array. */
    public void addChangeEventListener(Runnable listener) {
        changeListeners.add(listener);
        if (registration == null) registration = query.addSnapshotListener(TaskExecutors.MAIN_THREAD, this::onSnapshot);
        else if (loaded) listener.run();
    }

    public void removeChangeEventListener(Runnable listener) {
        changeListeners.remove(listener);
        if (changeListeners.isEmpty() && registration != null) {
            registration.remove();
            registration = null;
            loaded = false;
            snapshots = new ArrayList<>();
        }
    }

    public boolean isListening(Runnable listener) { return changeListeners.contains(listener); }

    private void onSnapshot(QuerySnapshot value, com.google.firebase.firestore.FirebaseFirestoreException error) {
        // An error or a missing snapshot is skipped without telling listeners, where the library
        // passes errors on to them.
        if (error != null || value == null) return;
        snapshots = value.getDocuments();
        loaded = true;
        for (Runnable l : new ArrayList<>(changeListeners)) l.run();
    }

    public int size() { return snapshots.size(); }

    /** getSnapshot: the document at a position. */
    public DocumentSnapshot getSnapshot(int index) { return snapshots.get(index); }

    public T get(int index) { return parser.parseSnapshot(getSnapshot(index)); }
}
