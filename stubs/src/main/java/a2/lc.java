// Stand-in for the auth API's client: i() is its service.
package a2;

public class lc {
    final yc a;

    public lc(yc service) { a = service; }

    public yc i() { return a; }
}
