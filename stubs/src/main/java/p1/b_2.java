// Stand-in for the Play services BaseGmsClient: s() is its connected service.
package p1;

public abstract class b_2 {
    public abstract Object s();
}
