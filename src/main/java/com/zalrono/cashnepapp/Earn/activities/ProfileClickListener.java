/*
 * Handles two buttons on the edit-profile screen: type 0 opens the gallery through the screen's
 * image launcher. Any other type validates the form and writes it to the user's Firestore
 * document. A successful write goes to ProfileResultCallback with type 1, and a failed one to
 * UpdateFailureListener. The progress dialog shown before validation is dismissed here only when
 * validation fails.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import listeners.UpdateFailureListener;

public final class ProfileClickListener implements View.OnClickListener {
    // 0: pick a profile image, otherwise: save the profile
    public final int type;
    public final EditProfile profile;

    public ProfileClickListener(EditProfile editProfile, int type) {
        this.type = type;
        this.profile = editProfile;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                EditProfile editProfile = this.profile;
                Intent gallery = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Grants read access to the returned image URI so the receiving screen can open
                // it.
                gallery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                editProfile.imagePicker.launch(gallery, null);
                return;
            default:
                final EditProfile editProfile2 = this.profile;
                // The dialog appears before any check runs, so every invalid branch must reach the
                // dismiss in the else below.
                editProfile2.progressDialog.setMessage("Updating Data..");
                editProfile2.progressDialog.show();

                boolean valid = true;
                // Checks run in order and stop at the first failure, so at most one error shows
                // per click; a blank name and a blank phone flag only the name. A missing image
                // gets a toast because it has no input field to mark.
                if (editProfile2.imageData == null || editProfile2.imageData.isEmpty()){
                    // No profile image has been selected
                    Toast.makeText(editProfile2.getApplicationContext(),
                            "Select Image to upload.", Toast.LENGTH_SHORT).show();
                    valid = false;
                } else if (editProfile2.binding.nameInput.getText().toString().isEmpty()) {
                    editProfile2.binding.nameInput.setError("Enter Full Name");
                    valid = false;
                }else if (editProfile2.binding.dobInput.getText().toString().isEmpty()){
                    editProfile2.binding.dobInput.setError("Enter DOB");
                    valid = false;
                }
                else if(editProfile2.binding.phoneInput.getText().toString().isEmpty()){
                    editProfile2.binding.phoneInput.setError("Enter Phone Number");
                    valid = false;
                }

                if (valid) {
                    // City is the only saved field with no check and may be empty; profile_image
                    // sends the same imageData string that was just checked.
                    Map<String, Object> updateUser = new HashMap<>();
                    updateUser.put("FullName", editProfile2.binding.nameInput.getText().toString());
                    updateUser.put("date_of_birth", editProfile2.binding.dobInput.getText().toString());
                    updateUser.put("city", editProfile2.binding.cityInput.getText().toString());
                    updateUser.put("phone", editProfile2.binding.phoneInput.getText().toString());
                    updateUser.put("profile_image", editProfile2.imageData);

                    // Save the profile fields
                    editProfile2.userRef.update(updateUser)
                            // On Success Continue
                            .addOnSuccessListener(new ProfileResultCallback(editProfile2, 1))
                            // On Failed Continue
                            .addOnFailureListener(new UpdateFailureListener(editProfile2));
                } else {
                    editProfile2.progressDialog.dismiss();
                }
                return;
        }
    }
}
