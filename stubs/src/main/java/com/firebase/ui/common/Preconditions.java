// Stand-in for FirebaseUI's Preconditions.
package com.firebase.ui.common;

public final class Preconditions {
    public static <T> T checkNotNull(T o) {
        if (o == null) throw new NullPointerException();
        return o;
    }
}
