package listeners;

import android.widget.Toast;

import com.zalrono.cashnepapp.Earn.activities.EditProfile;

/** A profile save that failed: closes the progress dialog and tells why. */
public final class UpdateFailureListener implements g2.d_2 {
    public final EditProfile profile;

    public UpdateFailureListener(EditProfile profile) {
        this.profile = profile;
    }

    @Override
    public void c(Exception e) {
        profile.progressDialog.dismiss();
        Toast.makeText(profile.getApplicationContext(), "Update Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
