// Stand-in for androidx.fragment.app.FragmentManager: added fragments, their states, back stack, fragment results.
package androidx.fragment.app;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    /** Host. */
    public FragmentHostCallback mHost;
    /** Launcher for the fragments' startActivityForResult. */
    public ActivityResultLauncher<Intent> mStartActivityForResult;
    /** Fragments waiting for a result, oldest first. */
    public ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();

    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    /** A fragment (by its id) that started an activity for a result with this request code. */
    public static class LaunchedFragmentInfo {
        public final String mWho;
        public final int mRequestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            mWho = who;
            mRequestCode = requestCode;
        }
    }

    public FragmentManager(FragmentHostCallback host, Fragment parent) {
        this.mHost = host;
        this.parent = parent;
        if (parent != null && parent.manager != null) {
            mStartActivityForResult = parent.manager.mStartActivityForResult;
            mLaunchedFragments = parent.manager.mLaunchedFragments;
        }
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    void execute(BackStackRecord record) {
        record.run();
        if (record.addToBackStack) backStack.add(record);
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).undo();
        return true;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) if (added.get(i).containerId == id) return added.get(i);
        return null;
    }

    void add(Fragment f, int containerId) {
        if (added.contains(f)) throw new IllegalStateException(f + " is added already");
        f.containerId = containerId;
        added.add(f);
        moveToState(f, state);
        if (f.hasMenu && mHost != null) mHost.mActivity.invalidateOptionsMenu();
    }

    /** Removes a fragment; one kept for the back stack only loses its view. */
    void remove(Fragment f, boolean keep) {
        added.remove(f);
        moveToState(f, keep ? Fragment.CREATED : Fragment.INITIALIZING);
        if (f.hasMenu && mHost != null) mHost.mActivity.invalidateOptionsMenu();
    }

    ViewGroup findContainer(int id) {
        View found = null;
        if (parent != null && parent.view != null) found = parent.view.findViewById(id);
        if (found == null) found = mHost.mActivity.findViewById(id);
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("no container view 0x" + Integer.toHexString(id));
        }
        return (ViewGroup) found;
    }

    /** Moves this manager and every added fragment to the given state. */
    public void moveTo(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(added)) moveToState(f, newState);
    }

    void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.manager = this;
                    f.child = new FragmentManager(mHost, f);
                    f.onAttach(mHost.mContext);
                    break;
                case Fragment.ATTACHED:
                    // Every callback gets a null Bundle, so no saved state is ever handed back,
                    // unlike the library when it restores fragments.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    f.createView();
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    f.afterStart();
                    break;
                default:
                    f.onResume();
                    break;
            }
            f.state++;
            f.child.moveTo(f.state);
        }
        while (f.state > target) {
            f.child.moveTo(f.state - 1);
            switch (f.state) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.beforeStop();
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.destroyView();
                    break;
                case Fragment.CREATED:
                    f.onDestroy();
                    break;
                default:
                    f.onDetach();
                    f.mHost = null;
                    break;
            }
            f.state--;
        }
    }

    /** Hands an activity result to the fragment that asked for it. */
    public void deliverResult(ActivityResult result) {
        LaunchedFragmentInfo info = mLaunchedFragments.pollFirst();
        Fragment f = info == null ? null : findByWho(info.mWho);
        if (f != null) f.onActivityResult(info.mRequestCode, result.getResultCode(), result.getData());
    }

    Fragment findByWho(String who) {
        // Only added fragments are searched, so one removed but kept for the back stack never gets
        // its result, unlike the library, which looks among all active fragments.
        for (Fragment f : added) {
            if (who.equals(f.mWho)) return f;
            Fragment inChild = f.child == null ? null : f.child.findByWho(who);
            if (inChild != null) return inChild;
        }
        return null;
    }

    public void dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state < Fragment.CREATED) continue;
            if (f.hasMenu) f.onCreateOptionsMenu(menu, inflater);
            f.child.dispatchCreateOptionsMenu(menu, inflater);
        }
    }

    public void dispatchPrepareOptionsMenu(Menu menu) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state < Fragment.CREATED) continue;
            if (f.hasMenu) f.onPrepareOptionsMenu(menu);
            f.child.dispatchPrepareOptionsMenu(menu);
        }
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.state < Fragment.CREATED) continue;
            if (f.hasMenu && f.onOptionsItemSelected(item)) return true;
            if (f.child.dispatchOptionsItemSelected(item)) return true;
        }
        return false;
    }
}
