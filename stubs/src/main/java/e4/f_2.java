// Stand-in for Firestore's internal DocumentKey.
package e4;

public final class f_2 {
    public final String path;

    public f_2(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && path.equals(((f_2) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
