package app.tasks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalrono.cashnepapp.authentication.CompleteProfile;

/** Failure of the profile save on CompleteProfile: the dialog closes and the message is shown. */
public final class TaskFailureListener implements OnFailureListener {
    public final CompleteProfile profile;

    public TaskFailureListener(CompleteProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onFailure(Exception e) {
        profile.progressDialog.dismiss();
        Toast.makeText(profile.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
