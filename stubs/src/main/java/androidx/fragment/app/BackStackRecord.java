// Stand-in for androidx.fragment.app.BackStackRecord: a transaction that runs on commit and can be undone by Back.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord extends FragmentTransaction {
    private final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Runs the steps at once; returns the back stack size when added to it, else -1. */
    @Override
    public int commit() {
        // The steps run at once and a second commit is not refused, where the library only
        // schedules the transaction and throws IllegalStateException when commit is called twice.
        manager.execute(this);
        return addToBackStack ? manager.getBackStackEntryCount() : -1;
    }

    void run() {
        for (Op op : ops) {
            switch (op.cmd) {
                case ADD:
                    manager.add(op.fragment, op.containerId);
                    break;
                case REPLACE:
                    op.replaced.clear();
                    for (Fragment f : new ArrayList<>(manager.added)) {
                        if (f.containerId == op.containerId && f != op.fragment) {
                            op.replaced.add(f);
                            manager.remove(f, addToBackStack);
                        }
                    }
                    manager.add(op.fragment, op.containerId);
                    break;
                default:
                    manager.remove(op.fragment, addToBackStack);
                    break;
            }
        }
    }

    void undo() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            if (op.cmd == REMOVE) {
                manager.add(op.fragment, op.fragment.containerId);
                continue;
            }
            manager.remove(op.fragment, false);
            for (Fragment f : op.replaced) manager.add(f, f.containerId);
        }
    }
}
