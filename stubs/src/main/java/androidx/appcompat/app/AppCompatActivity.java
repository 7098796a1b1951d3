// Stand-in for androidx.appcompat.app.AppCompatActivity: toolbar as action bar, fragments, activity results.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentHostCallback;

import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends Activity {
    private static final int FIRST_REQUEST_CODE = 0xA000;
    private final List<Object[]> registrations = new ArrayList<>();
    private final FragmentManager fragments = new FragmentManager(new FragmentHostCallback(this), null);
    private ActionBar supportBar;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** Registers a contract; its launcher starts the intent for a result that the callback receives. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
                                                                      ActivityResultCallback<O> callback) {
        // There is no lifecycle check here, so registering after onStart still works, unlike the
        // library, which throws IllegalStateException once the owner is STARTED.
        registrations.add(new Object[]{contract, callback});
        // Request codes run upward from FIRST_REQUEST_CODE in registration order (0xA000, 0xA001,
        // …), where the library's registry picks random request codes.
        return new ActivityResultLauncher<>(this, FIRST_REQUEST_CODE + registrations.size() - 1, contract);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < registrations.size()) {
            Object[] registration = registrations.get(index);
            ((ActivityResultCallback<Object>) registration[1])
                    .onActivityResult(((ActivityResultContract<?, ?>) registration[0]).parseResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportBar = null;
    }

    /** The toolbar's action bar, or null when no toolbar was set. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (supportBar == null) supportBar = new ActionBar(bar);
        return supportBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fragments.mStartActivityForResult == null) {
            fragments.mStartActivityForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    fragments::deliverResult);
        }
        fragments.moveTo(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(Fragment.ACTIVITY_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(Fragment.INITIALIZING);
        super.onDestroy();
    }

    /** Back undoes the last transaction that was added to the back stack, else finishes as usual. */
    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        fragments.dispatchPrepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return fragments.dispatchOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
