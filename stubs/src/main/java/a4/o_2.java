// Stand-in for Firestore's ListenerRegistration.
package a4;

public interface o_2 {
    void remove();
}
