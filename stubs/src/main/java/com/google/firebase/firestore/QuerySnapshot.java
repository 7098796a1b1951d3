// Stand-in for Firestore's QuerySnapshot: the documents a query matched, in order.
package com.google.firebase.firestore;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.model.Document;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {
    /** The view of the query: its document set is e.b. */
    public final ViewSnapshot snapshot;
    private final FirebaseFirestore firestore;

    QuerySnapshot(Query query, List<Document> docs) {
        this.firestore = query.firestore;
        this.snapshot = new ViewSnapshot(new ImmutableSortedSet<>(docs));
    }

    public static final class ViewSnapshot {
        public final ImmutableSortedSet<Document> documents;

        ViewSnapshot(ImmutableSortedSet<Document> b) { this.documents = b; }
    }

    /** The snapshot of one document of this result. */
    public DocumentSnapshot convertDocument(Document doc) {
        return new DocumentSnapshot(firestore.document(doc.path), doc.data);
    }

    public List<DocumentSnapshot> getDocuments() {
        List<DocumentSnapshot> out = new ArrayList<>();
        for (Document d : snapshot.documents) out.add(convertDocument(d));
        return out;
    }

    public int size() { return snapshot.documents.size(); }

    @Override
    public Iterator<DocumentSnapshot> iterator() { return getDocuments().iterator(); }

    @Override
    public boolean equals(Object o) {
        // Only the documents are compared, so snapshots of two different queries with the same
        // results are equal, while the real class also compares the query and metadata.
        return o instanceof QuerySnapshot && getDocuments().equals(((QuerySnapshot) o).getDocuments());
    }

    @Override
    public int hashCode() { return size(); }
}
