// Stand-in for the Play services Preconditions.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {
    public static String checkNotEmpty(String s) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException("empty string");
        return s;
    }

    public static <T> T checkNotNull(T o, Object message) {
        if (o == null) throw new NullPointerException(String.valueOf(message));
        return o;
    }

    public static String checkNotEmpty(String s, Object message) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException(String.valueOf(message));
        return s;
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }
}
