// Stand-in for Firestore's FieldPath.
package com.google.firebase.firestore;

public final class FieldPath {
    public final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    public static FieldPath of(String... names) {
        // Names are joined by dots, so a name containing a dot later reaches into maps, unlike the
        // real FieldPath.of.
        return new FieldPath(String.join(".", names));
    }
}
