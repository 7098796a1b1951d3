// Stand-in for FirebaseException.
package q3;

public class f_2 extends Exception {
    public f_2(String message) {
        super(message);
    }
}
