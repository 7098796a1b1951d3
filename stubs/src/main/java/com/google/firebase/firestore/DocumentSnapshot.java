// Stand-in for Firestore's DocumentSnapshot: one document's id and fields as read.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    public final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() { return data != null; }
    public String getId() { return reference.id; }

    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    /** contains: the field (dotted path) is present. */
    public boolean contains(String field) { return data != null && lookup(field) != Missing.VALUE; }

    public Object get(String field) { Object v = lookup(field); return v == Missing.VALUE ? null : v; }
    public <T> T get(String field, Class<T> type) { return CustomClassMapper.toObject(get(field), type); }
    public String getString(String field) { return get(field, String.class); }

    /** toObject: the document's fields put into a new object of the class. */
    public <T> T toObject(Class<T> type) { return data == null ? null : CustomClassMapper.toObject(data, type); }

    private enum Missing { VALUE }

    @SuppressWarnings("unchecked")
    private Object lookup(String field) {
        if (data == null) return Missing.VALUE;
        Object cur = data;
        // An empty path, or one with a doubled dot, just finds nothing here, while the real get
        // throws IllegalArgumentException for an invalid field path.
        for (String part : field.split("\\.")) {
            if (!(cur instanceof Map) || !((Map<String, Object>) cur).containsKey(part)) return Missing.VALUE;
            cur = ((Map<String, Object>) cur).get(part);
        }
        return cur;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot && reference.path.equals(((DocumentSnapshot) o).reference.path)
                && java.util.Objects.equals(data, ((DocumentSnapshot) o).data);
    }

    @Override
    public int hashCode() { return reference.path.hashCode(); }
}
