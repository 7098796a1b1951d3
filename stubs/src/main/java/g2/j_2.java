// Stand-in for the Play services Tasks helpers (finished tasks).
package g2;

public final class j_2 {
    public static <T> g_2<T> c(Exception e) {
        g_2<T> t = new g_2<>();
        t.setException(e);
        return t;
    }
    public static <T> g_2<T> d(T result) {
        g_2<T> t = new g_2<>();
        t.p(result);
        return t;
    }
}
