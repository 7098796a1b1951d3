// Stand-in for Firestore's internal Document: a path and its field values.
package com.google.firebase.firestore.model;

import java.util.Map;

public final class Document {
    public final String path;
    public final Map<String, Object> data;

    public Document(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String id() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
