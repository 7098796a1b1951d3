/*
 * Builds the e-mail sign-in screen and drives sign-in from its button. SignInClickListener checks
 * the two fields, runs a Firebase e-mail sign-in and hands success to AuthResultHandler in mode 0.
 * That handler then loads the user's Firestore document and routes by its completion flag. The
 * fragment's public fields carry the shared state: the handlers read the progress dialog and the
 * auth and Firestore instances, and write the current user and the document reference back. A
 * password-reset bottom sheet and the phone sign-in button are wired to separate listeners.
 */
package app.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.R;

import app.callbacks.ViewClickListener;
import app.tasks.EditTextHelper;
import app.tasks.TaskFailureHandler;

import com.zalrono.cashnepapp.admin.ActionClickListener;
import com.zalrono.cashnepapp.Finance.fragments.DialogActionListener;

import com.google.firebase.auth.internal.SignInCallback;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.api.internal.AuthOperation;
import com.google.firebase.auth.api.internal.EmailSignInOperation;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;
import java.util.concurrent.Executor;

public  class SignInFragment extends Fragment {
    
    /**
     * Set by AuthResultHandler after sign-in succeeds; null before that.
     */
    public FirebaseUser currentUser;

    public DocumentReference userDocument;

    public Button signInButton, phoneSignInButton;

    public EditText usernameField, passwordField;

    public TextView forgotPasswordText;

    public ProgressDialog progressDialog;

    public FirebaseAuth auth;

    public FirebaseFirestore firestore;

    // Validates the form and signs in with e-mail and password
    class SignInClickListener implements View.OnClickListener {
        /**
         * The outer fragment, which AuthResultHandler reads through the listener and which is
         * passed to the failure handler.
         */
        final SignInFragment fragment = SignInFragment.this;

        @Override
        public void onClick(View view) {
            // Checked so that a second tap while a request is running does not call show again.
            if (!SignInFragment.this.progressDialog.isShowing()) {
                SignInFragment.this.progressDialog.show();
            }

            if (EditTextHelper.isEmpty(SignInFragment.this.usernameField)) {
                SignInFragment.this.usernameField.setError("Enter Username/Email");
                // Each failing check dismisses the dialog shown above; only the first empty field
                // gets an error.
                SignInFragment.this.progressDialog.dismiss();
            } else if (EditTextHelper.isEmpty(SignInFragment.this.passwordField)) {
                SignInFragment.this.passwordField.setError("Enter Password");
                SignInFragment.this.progressDialog.dismiss();
            } else {

                FirebaseAuth auth =SignInFragment.this.auth;
                // The username field's text is sent as the e-mail address of the sign-in request.
                String email =SignInFragment.this.usernameField.getText().toString();
                String password =SignInFragment.this.passwordField.getText().toString();

                Objects.requireNonNull(auth);
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);
                AuthApiClient apiClient = auth.apiClient;
                FirebaseApp appInstance = auth.app;
                String tenantId = auth.tenantId;
                SignInCallback callback = new SignInCallback(auth);
                Objects.requireNonNull(apiClient);
                // Same request shape as registration, but as a sign-in operation: e-mail, password
                // and tenant id, bound to the auth instance's app with a SignInCallback over that
                // instance.
                AuthOperation operation = new EmailSignInOperation(email, password, tenantId);
                operation.setApp(appInstance);
                operation.setCallback(callback);
                Task task = apiClient.execute(operation);

                Executor executor = TaskExecutors.MAIN_THREAD;
                // Mode 0 makes the handler fetch the user document next, rather than read a
                // snapshot from this task's result.
                final OnSuccessListener handler = new AuthResultHandler(this, 0);
                Objects.requireNonNull(task);
                // Both listeners run on the main thread, since the success path updates the dialog
                // and starts activities.
                task.addOnSuccessListener(executor, handler);
                task.addOnFailureListener(executor ,new TaskFailureHandler (fragment));


            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_signin, viewGroup, false);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        signInButton = (Button) inflate.findViewById(R.id.signInContinue);
        phoneSignInButton = (Button) inflate.findViewById(R.id.sign_in_with_phone);
        usernameField = (EditText) inflate.findViewById(R.id.username);
        passwordField = (EditText) inflate.findViewById(R.id.password);
        forgotPasswordText = (TextView) inflate.findViewById(R.id.forgotPasswordTxt);

        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        // The reset sheet is built on each view creation. Its send button gets the fragment, the
        // e-mail input and the sheet itself, and the forgot-password text gets the sheet with the
        // value 1.
        BottomSheetDialog resetSheet = new BottomSheetDialog(requireContext());
        resetSheet.setContentView(R.layout.forget_password_sheet);
       Button sendResetLinkButton = (Button) resetSheet.findViewById(R.id.send_reset_link);
        EditText resetEmailInput = (EditText) resetSheet.findViewById(R.id.reset_email_address);
        sendResetLinkButton.setOnClickListener(new ActionClickListener(this,resetEmailInput, resetSheet));
        forgotPasswordText.setOnClickListener(new DialogActionListener(resetSheet, 1));
        phoneSignInButton.setOnClickListener(new ViewClickListener(this));
        // Being an inner class, the new listener is bound to this fragment instance.
        signInButton.setOnClickListener(new SignInClickListener());

        return inflate;
    }
    


}
