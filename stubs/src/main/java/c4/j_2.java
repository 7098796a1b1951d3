// Stand-in for Firestore's internal listen options.
package c4;

public final class j_2 {
    public static final class a_2 {
        public boolean a, b, c;
    }
}
