// Stand-in for the Play services OnCanceledListener.
package callbacks;

public interface ActionListener {
    void onAction();
}
