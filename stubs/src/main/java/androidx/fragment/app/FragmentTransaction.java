// Stand-in for androidx.fragment.app.FragmentTransaction: the add, replace and remove steps of one commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final List<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment, int containerId) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
        }
    }

    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;

    private FragmentTransaction op(int cmd, Fragment fragment, int containerId) {
        ops.add(new Op(cmd, fragment, containerId));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(ADD, fragment, containerViewId);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        // The tag is dropped, where the library stores it for findFragmentByTag.
        return op(ADD, fragment, 0);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(REPLACE, fragment, containerViewId);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, fragment, 0);
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    public abstract int commit();
}
