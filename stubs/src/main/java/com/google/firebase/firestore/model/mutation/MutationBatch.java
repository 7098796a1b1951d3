// Stand-in for Firestore's internal MutationBatch: the keys one batch of local writes touches.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import java.util.Set;

public final class MutationBatch {
    public final int batchId;
    private final Set<DocumentKey> keys;

    public MutationBatch(int id, Set<DocumentKey> keys) {
        this.batchId = id;
        this.keys = keys;
    }

    public Set<DocumentKey> getKeys() {
        return keys;
    }
}
