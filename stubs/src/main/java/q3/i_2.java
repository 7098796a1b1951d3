// Stand-in for FirebaseTooManyRequestsException.
package q3;

public class i_2 extends f_2 {
    public i_2(String message) {
        super(message);
    }
}
