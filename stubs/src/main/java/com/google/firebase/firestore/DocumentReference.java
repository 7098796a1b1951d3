// Stand-in for Firestore's DocumentReference: write, read, delete and listen to one document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class DocumentReference {
    final FirebaseFirestore firestore;
    public final String path;
    public final String id;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
        this.id = path.substring(path.lastIndexOf('/') + 1);
    }

    public String getId() { return id; }

    /** collection: a subcollection of this document. */
    public CollectionReference collection(String name) { return firestore.collection(path + "/" + name); }

    DocumentSnapshot snapshot() { return new DocumentSnapshot(this, firestore.read(path)); }

    public Task<DocumentSnapshot> get() { return firestore.op(this::snapshot); }

    /** set: the document becomes exactly these fields. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        return firestore.op(() -> {
            firestore.write(path, (Map<String, Object>) CustomClassMapper.toStored(data, new java.util.Date()));
            return null;
        });
    }

    /** update: the named fields (dotted names reach into maps) change; the document must exist. */
    public Task<Void> update(Map<String, Object> fields) {
        return firestore.op(() -> {
            firestore.write(path, updated(path, firestore.read(path), fields));
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> updated(String path, Map<String, Object> old, Map<String, Object> fields)
            throws FirebaseFirestoreException {
        if (old == null) throw new FirebaseFirestoreException("no document to update: " + path);
        Map<String, Object> doc = (Map<String, Object>) CustomClassMapper.toStored(old, null);
        java.util.Date now = new java.util.Date();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String[] parts = e.getKey().split("\\.");
            Map<String, Object> at = doc;
            for (int k = 0; k < parts.length - 1; k++) {
                Object next = at.get(parts[k]);
                if (!(next instanceof Map)) { next = new LinkedHashMap<String, Object>(); at.put(parts[k], next); }
                at = (Map<String, Object>) next;
            }
            at.put(parts[parts.length - 1], CustomClassMapper.toStored(e.getValue(), now));
        }
        return doc;
    }

    static Map<String, Object> fields(String field, Object value, Object... more) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(field, value);
        // A trailing field with no value is silently dropped here, while the real update throws
        // IllegalArgumentException when field names and values don't pair up.
        for (int k = 0; k + 1 < more.length; k += 2) m.put((String) more[k], more[k + 1]);
        return m;
    }

    public Task<Void> update(String field, Object value, Object... more) { return update(fields(field, value, more)); }

    public Task<Void> delete() {
        return firestore.op(() -> { firestore.write(path, null); return null; });
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<DocumentSnapshot> listener) {
        return firestore.listen(this::snapshot, executor, listener);
    }
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) { return addSnapshotListener(TaskExecutors.MAIN_THREAD, listener); }

    @Override
    public boolean equals(Object o) { return o instanceof DocumentReference && path.equals(((DocumentReference) o).path); }

    @Override
    public int hashCode() { return path.hashCode(); }
}
