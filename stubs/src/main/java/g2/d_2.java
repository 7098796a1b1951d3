// Stand-in for the Play services OnFailureListener.
package g2;

public interface d_2 {
    void c(Exception e);

    default void onValue(Exception e) { c(e); }
}
