// Stand-in for the Play services Preconditions.
package e;

import android.text.TextUtils;

public final class e_2 {
    public static String e(String s) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException("empty string");
        return s;
    }
    public static String requireNotEmpty(String s) { return e(s); }

    public static <T> T h(T o, Object message) {
        if (o == null) throw new NullPointerException(String.valueOf(message));
        return o;
    }

    public static String f(String s, Object message) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException(String.valueOf(message));
        return s;
    }

    public static void c(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }
}
