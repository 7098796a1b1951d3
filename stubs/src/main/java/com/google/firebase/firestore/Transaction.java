// Stand-in for Firestore's Transaction: reads, and writes that runTransaction stores together at its end.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class Transaction {
    public interface Function<T> {
        T apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final FirebaseFirestore firestore;
    final Map<String, Map<String, Object>> writes = new LinkedHashMap<>();

    Transaction(FirebaseFirestore firestore) { this.firestore = firestore; }

    private Map<String, Object> current(DocumentReference ref) {
        // A read after a write in the same transaction sees that pending write, while the real
        // Firestore fails a transaction that reads after writing.
        return writes.containsKey(ref.path) ? writes.get(ref.path) : firestore.read(ref.path);
    }

    public DocumentSnapshot get(DocumentReference ref) { return new DocumentSnapshot(ref, current(ref)); }

    @SuppressWarnings("unchecked")
    public Transaction set(DocumentReference ref, Object data) {
        writes.put(ref.path, (Map<String, Object>) CustomClassMapper.toStored(data, new java.util.Date()));
        return this;
    }

    public Transaction update(DocumentReference ref, String field, Object value, Object... more)
            throws FirebaseFirestoreException {
        writes.put(ref.path, DocumentReference.updated(ref.path, current(ref), DocumentReference.fields(field, value, more)));
        return this;
    }
}
