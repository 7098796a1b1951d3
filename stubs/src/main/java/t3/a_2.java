// Stand-in for Firebase Auth's ActionCodeSettings.
package t3;

public class a_2 {
    /** The request type. */
    public int l;

    public a_2(a_3 builder) { }

    /** Its builder. */
    public static class a_3 { }
}
