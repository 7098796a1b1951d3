// Stand-in for App Check's token continuation in Firestore: the token of a finished App Check task.
package q3;

public final class d_2 implements g2.a_2 {
    public static final d_2 h = new d_2();

    @Override
    public Object e(g2.g_2 task) {
        return task.n() ? g2.j_2.d(task.k()) : g2.j_2.c(task.j());
    }
}
