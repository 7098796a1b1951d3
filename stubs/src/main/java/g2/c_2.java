// Stand-in for the Play services OnCompleteListener.
package g2;

public interface c_2 {
    void a(g_2 task);

    default void onComplete(g_2 task) { a(task); }
}
