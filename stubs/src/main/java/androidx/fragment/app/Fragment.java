// Stand-in for androidx.fragment.app.Fragment (also n_2): lifecycle driven by its FragmentManager, view put in its container.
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
    public Bundle j;
    /** Set by the subclasses' lifecycle callbacks (nothing reads it). */
    public boolean H;
    /** Host while attached, else null. */
    public z_2 w;
    /** Unique id of this fragment instance. */
    public String i_3 = UUID.randomUUID().toString();

    int state = INITIALIZING;
    int containerId;
    FragmentManager manager;
    FragmentManager child;
    View view;
    boolean hasMenu;
    final Lifecycle lifecycle = new Lifecycle();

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
        if (w != null) w.activity.invalidateOptionsMenu();
    }

    public void setArguments(Bundle args) {
        j = args;
    }

    public void k0(Bundle args) {
        setArguments(args);
    }

    public AppCompatActivity getActivity() {
        return w == null ? null : w.activity;
    }

    public AppCompatActivity i() {
        return getActivity();
    }

    public Context getContext() {
        return w == null ? null : w.e_3;
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException(this + " is not attached");
        return context;
    }

    public Context l() {
        return requireContext();
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public Resources z() {
        return getResources();
    }

    public FragmentManager getChildFragmentManager() {
        if (child == null) throw new IllegalStateException(this + " is not attached");
        return child;
    }

    public FragmentManager k() {
        return getChildFragmentManager();
    }

    public FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException(this + " has no fragment manager");
        return manager;
    }

    public FragmentManager u() {
        return getParentFragmentManager();
    }

    public void startActivity(Intent intent) {
        if (w == null) throw new IllegalStateException(this + " is not attached");
        w.activity.startActivity(intent);
    }

    public void s0(Intent intent) {
        startActivity(intent);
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
        view = onCreateView(LayoutInflater.from(w.e_3), container, null);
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
