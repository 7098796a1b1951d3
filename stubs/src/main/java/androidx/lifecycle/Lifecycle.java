// Stand-in for androidx.lifecycle.Lifecycle: the current lifecycle state of a fragment.
package androidx.lifecycle;

public class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    private State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State state) {
        this.state = state;
    }
}
