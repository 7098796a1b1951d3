/*
 * Handles a failed e-mail sign-up or sign-in, chosen by the constructor used. A sign-up failure
 * closes RegisterFragment's dialog and shows the message as a toast; a sign-in failure is passed
 * on to a new LoginFailureHandler for the SignInFragment.
 */
package app.tasks;

import android.widget.Toast;

import app.auth.LoginFailureHandler;
import app.auth.RegisterFragment;
import app.auth.SignInFragment;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of an e-mail sign-up (kind 0) or sign-in (kind 1): the dialog closes and the error's
 * message is shown.
 */
public final class TaskFailureHandler implements OnFailureListener {
    /**
     * Set only by the constructor: 0 for RegisterFragment and 1 for SignInFragment; it decides the
     * cast in onFailure.
     */
    public final int kind;
    public final Object fragment;

    public TaskFailureHandler(RegisterFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public TaskFailureHandler(SignInFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 1) {
            // A new handler is made for each failure, so no state carries over between attempts.
            new LoginFailureHandler((SignInFragment) fragment).onFailure(e);
            return;
        }
        RegisterFragment registerFragment = (RegisterFragment) fragment;
        registerFragment.progressDialog.dismiss();
        // requireContext throws if the fragment is no longer attached when the failure arrives.
        Toast.makeText(registerFragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
