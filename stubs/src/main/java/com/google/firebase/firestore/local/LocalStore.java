// Stand-in for Firestore's internal LocalStore: queued write batches and the local view of documents.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LocalStore {
    public final MutationQueue mutationQueue = new MutationQueue();
    public final LocalDocumentsView localDocuments = new LocalDocumentsView();

    /** The mutation queue. */
    public static final class MutationQueue {
        public final Map<Integer, MutationBatch> batches = new LinkedHashMap<>();

        public MutationBatch lookupMutationBatch(int batchId) { return batches.get(batchId); }
        public void removeMutationBatch(MutationBatch batch) { batches.remove(batch.batchId); }
        public void performConsistencyCheck() { }
    }

    /** The local documents view over the remote document cache. */
    public static final class LocalDocumentsView {
        public final RemoteDocumentCache remoteDocumentCache = new RemoteDocumentCache();

        /**
         * This returns a plain copy of its input, while the real view lays queued mutation batches
         * over the remote documents.
         */
        public Map<DocumentKey, Object> getLocalViewOfDocuments(Map<DocumentKey, Object> docs) { return new LinkedHashMap<>(docs); }
    }

    /** The remote document cache. */
    public static final class RemoteDocumentCache {
        public final Map<DocumentKey, Object> docs = new HashMap<>();

        public Map<DocumentKey, Object> getAll(Set<DocumentKey> keys) {
            Map<DocumentKey, Object> out = new LinkedHashMap<>();
            for (DocumentKey k : keys) out.put(k, docs.get(k));
            return out;
        }
    }
}
