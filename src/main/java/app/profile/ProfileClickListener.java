/*
 * One click listener serves two actions of the profile-completion screen, chosen by kind. Kind 0
 * checks the form in a fixed order (image, full name, date of birth, city, district, phone) and
 * stops at the first missing value with a field error or a toast. When everything is present it
 * shows a progress dialog and updates the user's document, sending success to ProfileSetupCallback
 * kind 0 and failure to TaskFailureListener. Any other kind opens the gallery picker through the
 * screen's launcher.
 */
package app.profile;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.zalrono.cashnepapp.authentication.CompleteProfile;

import java.util.HashMap;

import app.tasks.TaskFailureListener;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final CompleteProfile profile;

    public ProfileClickListener(CompleteProfile completeProfile, int kind) {
        this.kind = kind;
        this.profile = completeProfile;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CompleteProfile completeProfile = this.profile;
                String encodedImage = completeProfile.encodedImage;
                Toast toast;
                // The image is checked first, so a missing image is reported even when the text
                // fields are also empty.
                if (encodedImage != null && !encodedImage.isEmpty()) {
                    if (completeProfile.fullNameInput.getText().toString().isEmpty()) {
                        completeProfile.fullNameInput.setError("Required Field.");
                        return;
                    }
                    if (completeProfile.dobInput.getText().toString().isEmpty()) {
                        completeProfile.dobInput.setError("Required Field.");
                        return;
                    }
                    if (completeProfile.cityInput.getText().toString().isEmpty()) {
                        completeProfile.cityInput.setError("Required Field.");
                        return;
                    }
                    String district = completeProfile.district;
                    // The placeholder entry "Select District" counts as no choice and leads to the
                    // toast below.
                    if (district != null && !district.isEmpty() && !completeProfile.district.equals("Select District")) {
                        // Phone is checked last and only inside the district branch, which is why
                        // its error is set after this block.
                        if (!completeProfile.phoneInput.getText().toString().isEmpty()) {
                            completeProfile.progressDialog.setMessage("Saving Profile");
                            // The dialog is only shown if it is not already visible, so repeated
                            // clicks just change its message.
                            if (!completeProfile.progressDialog.isShowing()) {
                                completeProfile.progressDialog.show();
                            }
                            HashMap<String, Object> profileData = new HashMap<>();
                            profileData.put("FullName", completeProfile.fullNameInput.getText().toString());
                            profileData.put("Email", completeProfile.currentUser.getEmail());
                            profileData.put("date_of_birth", completeProfile.dobInput.getText().toString());
                            profileData.put("city", completeProfile.cityInput.getText().toString());
                            profileData.put("district", completeProfile.district);
                            profileData.put("phone", completeProfile.phoneInput.getText().toString());
                            // Completion flags are written as strings, matching the starter
                            // document written at phone registration.
                            profileData.put("isComplete", "true");
                            profileData.put("ref_complete", "false");
                            profileData.put("profile_image", completeProfile.encodedImage);
                            // Firestore update merges these fields into an existing document and
                            // fails if the document does not exist, which goes to the failure
                            // listener.
                            completeProfile.userDocument.update(profileData)
                                    .addOnSuccessListener(new ProfileSetupCallback(completeProfile, 0))
                                    .addOnFailureListener(new TaskFailureListener(completeProfile));
                            // The save runs asynchronously, so the rest of the flow continues in
                            // the listeners, not here.
                            return;
                        }
                        completeProfile.phoneInput.setError("Required Field.");
                        return;
                    }
                    toast = Toast.makeText(completeProfile.getApplicationContext(), "Select District", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(completeProfile.getApplicationContext(), "Please Select Profile Image", Toast.LENGTH_SHORT);
                }
                // Both toast branches meet here, so a single show call covers the district and
                // image messages.
                toast.show();
                return;
            }
            default: {
                CompleteProfile completeProfile = this.profile;
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Requests read access to the picked content URI for the app that receives the
                // result.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                completeProfile.imagePickerLauncher.launch(intent, null);
                return;
            }
        }
    }
}
