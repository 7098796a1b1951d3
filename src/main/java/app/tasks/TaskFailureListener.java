package app.tasks;

import android.widget.Toast;

import com.zalrono.cashnepapp.authentication.CompleteProfile;

/** Failure of the profile save on CompleteProfile: the dialog closes and the message is shown. */
public final class TaskFailureListener implements g2.d_2 {
    public final CompleteProfile profile;

    public TaskFailureListener(CompleteProfile profile) {
        this.profile = profile;
    }

    @Override
    public void c(Exception e) {
        profile.progressDialog.dismiss();
        Toast.makeText(profile.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
