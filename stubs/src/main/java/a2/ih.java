// Stand-in for the protobuf message builder: e is the message being built, f is set once it was built.
package a2;

import com.google.protobuf.Message;

public class ih {
    public y_2 e;
    public boolean f;

    public ih(y_2 e) { this.e = e; }

    /** copyOnWrite: later changes go to a copy, not to the message already handed out. */
    public void j() { e = e.n(); }

    /** mergeFrom */
    public ih g(y_2 other) {
        if (f) { j(); f = false; }
        Message.Builder b = e.m.toBuilder();
        b.mergeFrom(other.m);
        e.m = b.build();
        return this;
    }

    /** build */
    public y_2 h() {
        f = true;
        return e;
    }
}
