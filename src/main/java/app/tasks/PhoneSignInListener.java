package app.tasks;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalrono.cashnepapp.authentication.PhoneAuth;

/** Failure of the phone sign-in: the dialog closes and the error's message is shown. */
public final class PhoneSignInListener implements OnFailureListener {
    public final PhoneAuth phoneAuth;

    public PhoneSignInListener(PhoneAuth phoneAuth) {
        this.phoneAuth = phoneAuth;
    }

    @Override
    public void onFailure(Exception e) {
        phoneAuth.dismissProgressDialog();
        Toast.makeText(phoneAuth.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
