// Stand-in for a Play services value that KeysetHandle's kind-15 constructor takes (it reads no member).
package e;

public final class b_2 {
}
