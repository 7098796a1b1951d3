// Stand-in for the Play services TaskCompletionSource.
package g2;

public class h_2<T> {
    public final g_2<T> a = new g_2<>();
    public final g_2<T> task = a;

    public void b(T result) { a.p(result); }

    public void a(Exception e) { a.setException(e); }
}
