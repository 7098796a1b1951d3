// Stand-in for Firestore's internal Supplier.
package com.google.firebase.firestore.util;

public interface Supplier<T> {
    T get();
}
