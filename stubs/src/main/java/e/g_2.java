// Stand-in for FirebaseUI's Preconditions.
package e;

public final class g_2 {
    public static <T> T e(T o) {
        if (o == null) throw new NullPointerException();
        return o;
    }
}
