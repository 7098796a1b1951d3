// Stand-in for Firestore's internal MutationBatch: the keys one batch of local writes touches.
package f4;

import java.util.Set;

public final class f_2 {
    public final int id;
    private final Set<e4.f_2> keys;

    public f_2(int id, Set<e4.f_2> keys) {
        this.id = id;
        this.keys = keys;
    }

    public Set<e4.f_2> b() {
        return keys;
    }
}
