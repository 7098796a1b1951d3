// Stand-in for FirebaseApiNotAvailableException.
package q3;

public class a_2 extends f_2 {
    public a_2(String message) {
        super(message);
    }
}
