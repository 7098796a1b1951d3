// Stand-in for androidx.fragment.app.Fragment: lifecycle driven by its FragmentManager, view put in its container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.util.UUID;

public class Fragment {
    public static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, ACTIVITY_CREATED = 3, STARTED = 4, RESUMED = 5;

    /** Arguments. */
    public Bundle mArguments;
    /** Set by the subclasses' lifecycle callbacks (nothing reads it). */
    public boolean mCalled;
    /** Host while attached, else null. */
    public FragmentHostCallback mHost;
    /** Unique id of this fragment instance. */
    public String mWho = UUID.randomUUID().toString();

    int state = INITIALIZING;
    int containerId;
    FragmentManager manager;
    FragmentManager child;
    View view;
    boolean hasMenu;
    /**
     * An empty object that never tracks the fragment's state, unlike the library's
     * LifecycleRegistry.
     */
    final Lifecycle lifecycle = new Lifecycle();

    /**
     * These base callbacks are empty and nothing checks that overrides call super, unlike the
     * library, which sets mCalled in each one and throws SuperNotCalledException when it stays
     * false.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (mHost != null) mHost.mActivity.invalidateOptionsMenu();
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public AppCompatActivity getActivity() {
        return mHost == null ? null : mHost.mActivity;
    }

    public Context getContext() {
        return mHost == null ? null : mHost.mContext;
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException(this + " is not attached");
        return context;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public FragmentManager getChildFragmentManager() {
        if (child == null) throw new IllegalStateException(this + " is not attached");
        return child;
    }

    public FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException(this + " has no fragment manager");
        return manager;
    }

    public void startActivity(Intent intent) {
        if (mHost == null) throw new IllegalStateException(this + " is not attached");
        mHost.mActivity.startActivity(intent);
    }

    public View getView() {
        return view;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isAdded() {
        return manager != null && manager.added.contains(this);
    }

    /** Inflates the view and puts it into the container that the transaction named. */
    void createView() {
        ViewGroup container = containerId == 0 ? null : manager.findContainer(containerId);
        view = onCreateView(LayoutInflater.from(mHost.mContext), container, null);
        if (view != null && container != null) container.addView(view);
    }

    void destroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    void afterStart() {
    }

    void beforeStop() {
    }
}
