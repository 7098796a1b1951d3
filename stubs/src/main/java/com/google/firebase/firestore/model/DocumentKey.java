// Stand-in for Firestore's internal DocumentKey.
package com.google.firebase.firestore.model;

/**
 * Not Comparable, unlike Firestore's DocumentKey.
 */
public final class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
