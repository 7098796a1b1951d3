/*
 * Handles two kinds of button click, and the constructor used decides which. One kind rejects a
 * pending task using a typed reason. The other sends a password-reset email from the sign-in
 * sheet. The mode field picks the branch in onClick, and it also fixes what host and payload hold,
 * so the casts there depend on it. Rejecting writes the reason to the user's Activity entry; a
 * TaskResultListener in mode 2 then deletes the pendingTasks entry. A reset request goes through
 * the auth client, and its success and failure are handled on the main thread.
 */
package com.zalrono.cashnepapp.admin;

import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.api.internal.RemoteAuthOperation;
import com.google.firebase.auth.api.internal.SendGetOobConfirmationCodeEmailOperation;

import android.view.View;
import android.widget.EditText;

import app.auth.LoginFailureHandler;
import app.auth.SignInFragment;
import app.callbacks.ActionCallback;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.zalrono.cashnepapp.Earn.models.PendingTask;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 is set by the rejection constructor and 1 by the reset one; any value other than 0 takes
     * the default branch in onClick.
     */
    public final int mode;
    public final Object host;
    public final EditText input;
    public final Object payload;


    public ActionClickListener(PendingTaskDetails details, EditText input, PendingTask task) {
        this.mode = 0;
        this.host = details;
        this.input = input;
        this.payload = task;
    }

    public ActionClickListener(SignInFragment fragment, EditText input, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.mode = 1;
        this.host = fragment;
        this.input = input;
        this.payload = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {

            case 0: {
                PendingTaskDetails details = (PendingTaskDetails) (this.host);
                EditText reasonInput = this.input;
                PendingTask task = (PendingTask) (this.payload);
                // A non-empty reason starts the write, and the check below marks an empty one, so
                // each click takes exactly one of the two.
                if (!reasonInput.getText().toString().isEmpty()) {
                    details.progressDialog.show();
                    // Path is Users/{user_id}/Activity/{task_id}, the same entry that approval
                    // marks as approved.
                    DocumentReference activityDoc = details.firestore.collection("Users").document(task.getUser_id()).collection("Activity").document(task.getTask_id());
                    HashMap<String, Object> rejection = new HashMap<>();
                    rejection.put("rejected", true);
                    rejection.put("reject_reason", reasonInput.getText().toString());
                    // Only after this update succeeds does mode 2 delete the pendingTasks entry,
                    // so the rejection reason is stored before the task leaves the pending list.
                    activityDoc.update(rejection).addOnSuccessListener(new TaskResultListener(details, 2));
                }
                if (reasonInput.getText().toString().isEmpty()) {
                    reasonInput.setError("Enter Reason");
                }
                return;
            }
            default: {
                SignInFragment fragment = (SignInFragment) (this.host);
                EditText emailInput = this.input;
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog) (this.payload);
                // An empty email only sets an error on the field; no request or progress dialog is
                // started.
                if (emailInput.getText().toString().isEmpty()) {
                    emailInput.setError("Enter Email First.");
                } else {
                    fragment.progressDialog.setMessage("Sending Password Reset Link");
                    fragment.progressDialog.show();
                    String email = emailInput.getText().toString();
                    FirebaseAuth auth = fragment.auth;
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(email);
                    // Password reset request sent straight through the auth backend
                    ActionCodeSettings settings = new ActionCodeSettings(new ActionCodeSettings.Builder());
                    settings.requestType = 1;
                    AuthApiClient backend = auth.apiClient;
                    FirebaseApp firebaseApp = auth.app;
                    String tenantId = auth.tenantId;
                    settings.requestType = 1;
                    // The operation carries the email, the settings and the tenant id of this auth
                    // instance, under the name "sendPasswordResetEmail".
                    RemoteAuthOperation request = new SendGetOobConfirmationCodeEmailOperation(email, settings, tenantId, "sendPasswordResetEmail");
                    // Binds the operation to the FirebaseApp that owns this auth instance before
                    // the client executes it.
                    request.setApp(firebaseApp);
                    Task resetTask = backend.execute(request);

                    ActionCallback callback = new ActionCallback(fragment, bottomSheet);
                    // Both listeners run on the main thread, so they can touch the fragment and
                    // the bottom sheet directly.
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    resetTask.addOnSuccessListener(executor, callback);

                    LoginFailureHandler failureHandler = new LoginFailureHandler(fragment);
                    resetTask.addOnFailureListener(executor, failureHandler);
                }
                return;
            }
        }
    }
}
