/*
 * Handles dialog button presses, and the constructor picks the host and the action. With an
 * EarnDashboard host, action 0 shows progress, sends a verification email to the signed-in user
 * and routes the result to BonusRewardListener step 1 or FailureListener. Action 1 just logs out.
 * The TaskDetails constructor fixes the kind at 2, which opens the task link and swaps the visible
 * buttons.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.tasks.FailureListener;

import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.activities.TaskDetails;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(EarnDashboard earnDashboard, int action) {
        this.kind = action;
        this.host = earnDashboard;
    }

    /**
     * The fixed kind 2 falls through to the default branch, which is the only branch that casts
     * the host to TaskDetails.
     */
    public DialogClickListener(TaskDetails taskDetails) {
        this.kind = 2;
        this.host = taskDetails;
    }

    public final int kind;

    /**
     * Stored as Object and cast according to kind. A host that does not match its kind throws
     * ClassCastException on click.
     */
    public final Object host;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                TaskDetails taskDetails = (TaskDetails) host;
                Objects.requireNonNull(taskDetails);
                // The link is parsed as a URI and opened with ACTION_VIEW. The upload and submit
                // buttons are then shown, and start is hidden with INVISIBLE, which keeps its
                // layout space.
                taskDetails.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(taskDetails.link)));
                taskDetails.uploadButton.setVisibility(View.VISIBLE);
                taskDetails.submitButton.setVisibility(View.VISIBLE);
                taskDetails.startButton.setVisibility(View.INVISIBLE);
                break;
            case 0:
                EarnDashboard earnDashboard = ((EarnDashboard) host);
                earnDashboard.progressDialog.setMessage("Sending Verification link..");
                // Showing only when it is not already visible lets a repeated click reuse the open
                // dialog with the new message.
                if (!earnDashboard.progressDialog.isShowing()) {
                    earnDashboard.progressDialog.show();
                }
                Task<Void> verificationTask = earnDashboard.user.sendEmailVerification();
                Executor executor = TaskExecutors.MAIN_THREAD;
                // Both outcome listeners run on the main thread because they dismiss the dialog
                // and show UI.
                verificationTask.addOnSuccessListener(executor, new BonusRewardListener(earnDashboard, 1));
                verificationTask.addOnFailureListener(executor, new FailureListener(earnDashboard));
                break;
            case 1:
                EarnDashboard dashboard = ((EarnDashboard) host);
                dashboard.logout();
                break;
        }
    }
}
