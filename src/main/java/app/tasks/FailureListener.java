/*
 * Handles a failed request for a screen that shows a ProgressDialog: the dialog is closed and the
 * exception's message is shown as a short toast. The typed constructors read the dialog from that
 * screen's progressDialog field, and the general one takes any activity and dialog.
 */
package app.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.activities.Withdraw;
import com.zalrono.cashnepapp.admin.AddTask;

/** A request that failed: closes the screen's progress dialog and shows the error. */
public final class FailureListener implements OnFailureListener {
    public final Activity host;
    public final ProgressDialog progressDialog;

    /**
     * The dialog is read when this listener is built, so the host's progressDialog must already be
     * set by then.
     */
    public FailureListener(EarnDashboard host) {
        this(host, host.progressDialog);
    }

    public FailureListener(Withdraw host) {
        this(host, host.progressDialog);
    }

    public FailureListener(AddTask host) {
        this(host, host.progressDialog);
    }

    /**
     * Both values are kept for the listener's lifetime and used only in onFailure.
     */
    public FailureListener(Activity host, ProgressDialog progressDialog) {
        this.host = host;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Exception e) {
        // The dialog is dismissed first, so a failure never leaves the screen blocked behind it.
        progressDialog.dismiss();
        Toast.makeText(host.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
