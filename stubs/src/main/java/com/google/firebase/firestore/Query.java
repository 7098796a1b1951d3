// Stand-in for Firestore's Query: filters, ordering and limit over one collection, read once or live.
package com.google.firebase.firestore;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.model.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    final List<Object[]> filters;
    final List<Object[]> orders;
    long limit;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orders) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
    }

    private Query with(Object[] filter, Object[] order) {
        List<Object[]> f = new ArrayList<>(filters);
        List<Object[]> o = new ArrayList<>(orders);
        if (filter != null) f.add(filter);
        if (order != null) o.add(order);
        Query q = new Query(firestore, collectionPath, f, o);
        q.limit = limit;
        return q;
    }

    /** where: field, operator, value. */
    public Query whereHelper(FieldPath field, FieldFilter.Operator op, Object value) {
        return with(new Object[]{field.path, op, CustomClassMapper.toStored(value, null)}, null);
    }
    public Query whereEqualTo(String field, Object value) { return whereHelper(FieldPath.of(field), FieldFilter.Operator.EQUAL, value); }
    public Query whereGreaterThan(String field, Object value) { return whereHelper(FieldPath.of(field), FieldFilter.Operator.GREATER_THAN, value); }
    public Query whereGreaterThanOrEqualTo(String field, Object value) { return whereHelper(FieldPath.of(field), FieldFilter.Operator.GREATER_THAN_OR_EQUAL, value); }
    public Query whereLessThanOrEqualTo(String field, Object value) { return whereHelper(FieldPath.of(field), FieldFilter.Operator.LESS_THAN_OR_EQUAL, value); }

    /**
     * Zero or a negative n means no limit here, while the real limit() throws
     * IllegalArgumentException unless n is positive.
     */
    public Query limit(long n) {
        Query q = with(null, null);
        q.limit = n;
        return q;
    }

    public Query orderBy(String field, Direction direction) { return with(null, new Object[]{field, direction}); }

    /** Checks that the query can be listened to (an ordering needs its field to be a plain name). */
    public void validateHasExplicitOrderByForLimitToLast() {
        // This never checks that a limitToLast query has an orderBy, which the real method
        // enforces with IllegalStateException; it only rejects empty field names.
        for (Object[] o : orders) {
            if (((String) o[0]).isEmpty()) throw new IllegalArgumentException("Invalid field path");
        }
    }

    /** The matching documents, filtered and ordered (then by document id). */
    List<Document> run() {
        List<Document> out = new ArrayList<>();
        for (Document d : firestore.children(collectionPath)) {
            boolean ok = true;
            for (Object[] f : filters) ok &= FirebaseFirestore.matches(FirebaseFirestore.field(d.data, (String) f[0]), (FieldFilter.Operator) f[1], f[2]);
            for (Object[] o : orders) ok &= FirebaseFirestore.field(d.data, (String) o[0]) != FirebaseFirestore.MISSING;
            if (ok) out.add(d);
        }
        Collections.sort(out, (x, y) -> {
            for (Object[] o : orders) {
                int c = FirebaseFirestore.compare(FirebaseFirestore.field(x.data, (String) o[0]), FirebaseFirestore.field(y.data, (String) o[0]));
                if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
            }
            // Ties always go to ascending document id, while the real Firestore breaks ties in the
            // direction of the last orderBy.
            return x.id().compareTo(y.id());
        });
        return limit > 0 && out.size() > limit ? new ArrayList<>(out.subList(0, (int) limit)) : out;
    }

    QuerySnapshot snapshot() { return new QuerySnapshot(this, run()); }

    public Task<QuerySnapshot> get() { return firestore.op(this::snapshot); }

    /** addSnapshotListener with executor, options and activity. */
    public ListenerRegistration addSnapshotListenerInternal(Executor executor, EventManager.ListenOptions options, Activity activity, EventListener<QuerySnapshot> listener) {
        // The options and activity are ignored, while the real Firestore removes an
        // activity-scoped listener when that activity stops.
        return firestore.listen(this::snapshot, executor, listener);
    }
    public ListenerRegistration addSnapshotListener(MetadataChanges changes, EventListener<QuerySnapshot> listener) { return addSnapshotListenerInternal(TaskExecutors.MAIN_THREAD, null, null, listener); }
    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) { return addSnapshotListenerInternal(executor, null, null, listener); }
}
