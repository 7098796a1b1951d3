// Stand-in for androidx.fragment.app.FragmentTransaction (also l0_2): the add, replace and remove steps of one commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;
        final List<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;

    private FragmentTransaction op(int cmd, Fragment fragment, int containerId, String tag) {
        ops.add(new Op(cmd, fragment, containerId, tag));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(ADD, fragment, containerViewId, null);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, fragment, 0, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(REPLACE, fragment, containerViewId, null);
    }

    public FragmentTransaction g(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, fragment, 0, null);
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    public abstract int commit();

    public int c() {
        return commit();
    }
}
