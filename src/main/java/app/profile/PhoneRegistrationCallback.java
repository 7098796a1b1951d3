/*
 * Handles a successful phone sign-in result. When the screen was opened for registration and the
 * account is new, it sets a default photo on the auth user and writes a starter Users document
 * keyed by uid. A registration attempt for an existing account only shows a toast. Every path then
 * dismisses the dialog, starts SplashActivity and finishes the phone screen.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zalrono.cashnepapp.SplashActivity;
import com.zalrono.cashnepapp.authentication.PhoneAuth;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.UserProfileChangeRequest;

public class PhoneRegistrationCallback implements OnSuccessListener {
    public final PhoneAuth phoneAuth;

    public PhoneRegistrationCallback(PhoneAuth phoneAuth) {
        this.phoneAuth = phoneAuth;
    }

    @Override
    public void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        phoneAuth.progressDialog.setMessage("Success");
        // Any other source skips the account setup and goes straight to the dialog dismissal and
        // navigation below.
        if (phoneAuth.source.equals("register")) {
            if (authResult.getAdditionalUserInfo().newUser) {
                Uri uri = Uri.parse("https://files.example/files/users/sample.png");
                // Uri.parse of a string literal returns a Uri object, so uri is non-null here and
                // both null checks take the non-null branch.
                UserProfileChangeRequest update = new UserProfileChangeRequest(
                        "",
                        uri == null ? null : uri.toString(),
                        false, uri == null);
                // The user must be stored first, because the profile update and the document path
                // on the next lines both read it.
                phoneAuth.user = authResult.getUser();
                phoneAuth.user.updateProfile(update);
                phoneAuth.userDocument = phoneAuth.db.collection("Users").document(phoneAuth.user.getUid());
                final HashMap<String, Object> dataMap = new HashMap<>();
                dataMap.put("FullName", "");
                dataMap.put("isComplete", "false");
                dataMap.put("isEmailVerified", "true");
                dataMap.put("profile_image",
                        "https://files.example/files/users/sample.png");
                // The write is started without a listener, so the navigation below does not wait
                // for it. The flags are stored as the strings "true" and "false", not booleans, so
                // readers must compare strings.
                phoneAuth.userDocument.set(dataMap);

            } else {
                Toast.makeText(phoneAuth.getApplicationContext(), "You already Have an Account With us. Signing In Now..", Toast.LENGTH_SHORT).show();
            }
        }
        phoneAuth.dismissProgressDialog();
        phoneAuth.startActivity(new Intent(phoneAuth.getApplicationContext(), SplashActivity.class));
        phoneAuth.finish();
    }
}
