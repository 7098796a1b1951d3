// Stand-in for Firestore's internal immutable sorted document set.
package x3;

import java.util.Iterator;
import java.util.List;

public final class e_2<T> implements Iterable<T> {
    private final List<T> items;

    public e_2(List<T> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<T> iterator() {
        return new a_2<>(items.iterator());
    }

    /** The set's iterator. */
    public static final class a_2<T> implements Iterator<T> {
        private final Iterator<T> it;

        a_2(Iterator<T> it) {
            this.it = it;
        }

        @Override
        public boolean hasNext() {
            return it.hasNext();
        }

        @Override
        public T next() {
            return it.next();
        }
    }
}
