/*
 * Ends a failed profile save by dismissing EditProfile's progress dialog and showing "Update
 * Failed:" followed by the exception's message.
 */
package listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalrono.cashnepapp.Earn.activities.EditProfile;

/** A profile save that failed: closes the progress dialog and tells why. */
public final class UpdateFailureListener implements OnFailureListener {
    public final EditProfile profile;

    public UpdateFailureListener(EditProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onFailure(Exception e) {
        profile.progressDialog.dismiss();
        // A null message reads as "Update Failed: null".
        Toast.makeText(profile.getApplicationContext(), "Update Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
