// Stand-in for Firestore's internal LocalStore: queued write batches and the local view of documents.
package d4;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class l_2 {
    public final Queue c = new Queue();
    public final View e = new View();

    /** The mutation queue. */
    public static final class Queue {
        public final Map<Integer, f4.f_2> batches = new LinkedHashMap<>();

        public f4.f_2 l(int batchId) { return batches.get(batchId); }
        public void a(f4.f_2 batch) { batches.remove(batch.id); }
        public void c() { }
    }

    /** The local documents view over the remote document cache. */
    public static final class View {
        public final Cache a = new Cache();

        public Map<e4.f_2, Object> e(Map<e4.f_2, Object> docs) { return new LinkedHashMap<>(docs); }
    }

    /** The remote document cache. */
    public static final class Cache {
        public final Map<e4.f_2, Object> docs = new HashMap<>();

        public Map<e4.f_2, Object> e(Set<e4.f_2> keys) {
            Map<e4.f_2, Object> out = new LinkedHashMap<>();
            for (e4.f_2 k : keys) out.put(k, docs.get(k));
            return out;
        }
    }
}
