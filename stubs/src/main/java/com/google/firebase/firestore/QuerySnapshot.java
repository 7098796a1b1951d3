// Stand-in for Firestore's QuerySnapshot: the documents a query matched, in order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {
    /** The view of the query: its document set is e.b. */
    public final View e;
    private final FirebaseFirestore firestore;

    QuerySnapshot(Query query, List<e4.d_2> docs) {
        this.firestore = query.firestore;
        this.e = new View(new x3.e_2<>(docs));
    }

    public static final class View {
        public final x3.e_2<e4.d_2> b;

        View(x3.e_2<e4.d_2> b) { this.b = b; }
    }

    /** The snapshot of one document of this result. */
    public DocumentSnapshot m(e4.d_2 doc) {
        return new DocumentSnapshot(firestore.document(doc.path), doc.data);
    }

    public List<DocumentSnapshot> getDocuments() {
        List<DocumentSnapshot> out = new ArrayList<>();
        for (e4.d_2 d : e.b) out.add(m(d));
        return out;
    }

    public int size() { return e.b.size(); }

    @Override
    public Iterator<DocumentSnapshot> iterator() { return getDocuments().iterator(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySnapshot && getDocuments().equals(((QuerySnapshot) o).getDocuments());
    }

    @Override
    public int hashCode() { return size(); }
}
