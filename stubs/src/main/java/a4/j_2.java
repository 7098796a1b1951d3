// Stand-in for Firestore's FieldPath.
package a4;

public final class j_2 {
    public final String path;

    private j_2(String path) {
        this.path = path;
    }

    public static j_2 a(String... names) {
        return new j_2(String.join(".", names));
    }
}
