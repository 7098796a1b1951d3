// Stand-in for Firestore's internal immutable sorted document set.
package com.google.firebase.database.collection;

import java.util.Iterator;
import java.util.List;

public final class ImmutableSortedSet<T> implements Iterable<T> {
    private final List<T> items;

    /**
     * Keeps the list's order with no comparator, while the library's set stays sorted by its
     * comparator.
     */
    public ImmutableSortedSet(List<T> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<T> iterator() {
        return new WrappedEntryIterator<>(items.iterator());
    }

    /** The set's iterator. */
    public static final class WrappedEntryIterator<T> implements Iterator<T> {
        private final Iterator<T> it;

        WrappedEntryIterator(Iterator<T> it) {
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
