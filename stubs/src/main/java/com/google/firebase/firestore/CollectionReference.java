// Stand-in for Firestore's CollectionReference.
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.ArrayList;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), new ArrayList<>());
    }

    public String getId() { return collectionPath.substring(collectionPath.lastIndexOf('/') + 1); }
    public String getPath() { return collectionPath; }

    /** document: the document with this id in the collection. */
    public DocumentReference n(String id) {
        if (id == null) throw new NullPointerException("Provided document path must not be null.");
        return firestore.document(collectionPath + "/" + id);
    }
    public DocumentReference document(String id) { return n(id); }

    /** document(): a new document with a fresh random id. */
    public DocumentReference m() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return n(id.toString());
    }
    public DocumentReference document() { return m(); }

    public g2.g_2<DocumentReference> add(Object data) {
        DocumentReference ref = m();
        return ref.set(data).i(i4.j_2.b, t -> { t.k(); return ref; });
    }
}
