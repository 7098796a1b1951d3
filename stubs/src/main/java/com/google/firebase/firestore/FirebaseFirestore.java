// Stand-in for FirebaseFirestore: an in-memory document database with queries and live listeners.
package com.google.firebase.firestore;

import app.tokens.AppCheckCredentialsProvider;
import app.tokens.FirebaseAuthCredentialsProvider;
import app.tokens.User;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.util.Executors;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    static final Object MISSING = new Object();

    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Listen> listens = new ArrayList<>();
    /** Credentials come through the app's own providers, over the Auth stand-in. */
    public final FirebaseAuthCredentialsProvider authCredentials;
    public final AppCheckCredentialsProvider appCheckCredentials;
    /** The signed-in user as the auth provider last told it, and the tokens of the last operation (no App Check here). */
    public User user = User.EMPTY;
    public String lastToken, lastAppCheckToken;

    private FirebaseFirestore() {
        authCredentials = new FirebaseAuthCredentialsProvider(OptionalProvider.of(FirebaseAuth::getInstance));
        appCheckCredentials = new AppCheckCredentialsProvider(new OptionalProvider<>());
        authCredentials.addChangeListener(u -> user = u);
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** For tests: forget every document and listener; the next getInstance() starts empty. */
    public static synchronized void reset() { instance = null; }

    /** collection: the collection at this slash-separated path. */
    public CollectionReference collection(String path) {
        if (path == null) throw new NullPointerException("collection path is null");
        // Empty segments pass this check, so "a//b" is taken as a collection path, while the real
        // Firestore throws IllegalArgumentException for a path containing "//".
        if (path.isEmpty() || path.split("/").length % 2 == 0)
            throw new IllegalArgumentException("not a collection path: " + path);
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String path) {
        if (path.isEmpty() || path.split("/").length % 2 != 0)
            throw new IllegalArgumentException("not a document path: " + path);
        return new DocumentReference(this, path);
    }

    /** Runs an operation once the credentials are fetched; its task completes with the answer. */
    <T> Task<T> op(Callable<T> body) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        appCheckCredentials.getToken().addOnCompleteListener(Executors.DIRECT_EXECUTOR, check -> lastAppCheckToken = check.isSuccessful() ? (String) check.getResult() : null);
        authCredentials.getToken().addOnCompleteListener(Executors.DIRECT_EXECUTOR, token -> {
            lastToken = token.isSuccessful() ? (String) token.getResult() : null;
            try {
                source.setResult(body.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }

    synchronized Map<String, Object> read(String path) { return docs.get(path); }

    void write(String path, Map<String, Object> data) {
        synchronized (this) {
            if (data == null) docs.remove(path); else docs.put(path, data);
        }
        changed();
    }

    /** runTransaction: the function's reads and writes happen as one step, with no write in between. */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        // The function runs once, under this instance's lock, on the thread that completes the
        // auth token, while the real runTransaction runs it on a background executor and may retry
        // it.
        return op(() -> {
            Transaction transaction = new Transaction(this);
            T result;
            synchronized (this) {
                result = function.apply(transaction);
                docs.putAll(transaction.writes);
            }
            changed();
            return result;
        });
    }

    private void changed() {
        List<Listen> all;
        synchronized (this) { all = new ArrayList<>(listens); }
        for (Listen l : all) l.check();
    }

    synchronized List<Document> children(String collectionPath) {
        List<Document> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : docs.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            if (e.getKey().indexOf('/', prefix.length()) < 0) out.add(new Document(e.getKey(), e.getValue()));
        }
        return out;
    }

    <T> ListenerRegistration listen(Callable<T> source, Executor executor, EventListener<T> listener) {
        // A null executor falls back to the main thread here, while the real Firestore rejects it
        // with NullPointerException.
        Listen l = new Listen(source, executor == null ? TaskExecutors.MAIN_THREAD : executor, listener);
        synchronized (this) { listens.add(l); }
        l.check();
        return l;
    }

    /** One live listener: it hears the first result at once and each later change. */
    private final class Listen implements ListenerRegistration {
        final Callable<?> source;
        final Executor executor;
        final EventListener<Object> listener;
        Object last;
        volatile boolean removed;

        @SuppressWarnings("unchecked")
        Listen(Callable<?> source, Executor executor, EventListener<?> listener) {
            this.source = source;
            this.executor = executor;
            this.listener = (EventListener<Object>) listener;
        }

        void check() {
            Object now;
            try {
                now = source.call();
            } catch (Exception e) {
                // The listener stays registered after an error and can get later events, while in
                // the real Firestore an error ends the listen.
                executor.execute(() -> { if (!removed) listener.onEvent(null, new FirebaseFirestoreException(e.getMessage())); });
                return;
            }
            synchronized (this) {
                if (removed || Objects.equals(now, last)) return;
                last = now;
            }
            executor.execute(() -> { if (!removed) listener.onEvent(now, null); });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) { listens.remove(this); }
        }
    }

    @SuppressWarnings("unchecked")
    static Object field(Map<String, Object> data, String path) {
        Object cur = data;
        for (String part : path.split("\\.")) {
            if (!(cur instanceof Map) || !((Map<String, Object>) cur).containsKey(part)) return MISSING;
            cur = ((Map<String, Object>) cur).get(part);
        }
        return cur;
    }

    static boolean matches(Object value, FieldFilter.Operator op, Object wanted) {
        if (value == MISSING) return false;
        if (op == FieldFilter.Operator.EQUAL) return compare(value, wanted) == 0;
        if (op == FieldFilter.Operator.NOT_EQUAL) return compare(value, wanted) != 0;
        if (rank(value) != rank(wanted)) return false;
        int c = compare(value, wanted);
        switch (op) {
            case LESS_THAN: return c < 0;
            case LESS_THAN_OR_EQUAL: return c <= 0;
            case GREATER_THAN: return c > 0;
            default: return c >= 0;
        }
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 5;
        if (v instanceof List) return 6;
        return 7;
    }

    /** Firestore's value order: null, booleans, numbers, dates, strings, references, lists, maps. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 0: return 0;
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            // Numbers compare as doubles, so 9007199254740993 and 9007199254740992 tie and NaN
            // sorts after all numbers, while the real Firestore compares integers exactly and puts
            // NaN first.
            case 2: return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Date) a).compareTo((Date) b);
            case 4: return ((String) a).compareTo((String) b);
            case 5: return ((DocumentReference) a).path.compareTo(((DocumentReference) b).path);
            case 6: {
                List<Object> x = (List<Object>) a, y = (List<Object>) b;
                for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                    int c = compare(x.get(i), y.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(x.size(), y.size());
            }
            // Maps are ordered by hash code here, while the real Firestore orders them by their
            // keys and values.
            default: return a.equals(b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
        }
    }
}
