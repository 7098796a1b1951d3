// Stand-in for the Play services Continuation.
package g2;

public interface a_2 {
    Object e(g_2 task) throws Exception;
}
