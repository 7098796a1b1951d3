/*
 * Handles success for two Firestore tasks of the edit-profile screen, chosen by type. With 0 it
 * treats the result as the user's document snapshot and fills the form and image from it. With any
 * other type it follows a saved update: it closes the progress dialog, sets the auth display name
 * and moves on to the earnings dashboard.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.EarnDashboard;

import com.google.firebase.auth.UserProfileChangeRequest;
import utils.AppUtils;

public final class ProfileResultCallback implements com.google.android.gms.tasks.OnSuccessListener {
    // 0: profile loaded, otherwise: profile saved
    public final int type;
    public final EditProfile profile;

    public ProfileResultCallback(EditProfile editProfile, int type) {
        this.type = type;
        this.profile = editProfile;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (type) {
            case 0:
                EditProfile editProfile = this.profile;
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                editProfile.binding.nameInput.setText(snapshot.get("FullName", String.class));
                editProfile.binding.dobInput.setText(snapshot.get("date_of_birth", String.class));
                editProfile.binding.cityInput.setText(snapshot.get("city", String.class));
                editProfile.binding.phoneInput.setText(snapshot.get("phone", String.class));
                // Stored on the screen, not only shown, because the save path checks imageData and
                // uploads it as profile_image.
                editProfile.imageData = snapshot.get("profile_image", String.class);
                editProfile.binding.profileImage.setImageBitmap(AppUtils.decodeBitmap(editProfile.imageData));
                return;
            default:
                final EditProfile editProfile2 = this.profile;
                editProfile2.progressDialog.dismiss();
                String displayName = editProfile2.binding.nameInput.getText().toString();
                UserProfileChangeRequest profileUpdate = new UserProfileChangeRequest(displayName,
                        null, displayName == null, false);
                // The display name comes from the form text, so it matches the FullName just
                // saved; this call is not awaited, so the toast and navigation happen at once.
                editProfile2.user.updateProfile(profileUpdate);
                Toast.makeText(editProfile2.getApplicationContext(), "Profile Updated.", Toast.LENGTH_SHORT).show();
                editProfile2.startActivity(new Intent(editProfile2.getApplicationContext(), EarnDashboard.class));
                // Finishing removes the edit screen, so going back from the dashboard does not
                // return to it.
                editProfile2.finish();
                return;
        }
    }
}
