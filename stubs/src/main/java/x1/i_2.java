// Stand-in for the SMS retriever's Play services client over its service.
package x1;

public class i_2 extends p1.b_2 {
    final e_2 a;

    public i_2(e_2 service) { a = service; }

    @Override public Object s() { return a; }
}
