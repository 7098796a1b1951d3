// Stand-in for Firestore's internal Assert.
package i4;

public final class b_2 {
    public static void g(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
