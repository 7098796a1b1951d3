/*
 * Loads the signed-in user's document into an edit form and lets the user pick a profile picture
 * and a birth date. The activity holds the state its helper listeners reach through public fields:
 * the picture as encoded text in imageData, the form views in binding, the user and the document
 * reference. The picture and save controls share one listener type, told apart by the indexes 0
 * and 1, and the form is filled by ProfileResultCallback once the read succeeds.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.R;

import java.util.Calendar;

import utils.AppUtils;

/**
 * Edits the profile fields of the user document and the account's display name.
 */
public class EditProfile extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public Binding binding;
    public com.google.firebase.auth.FirebaseUser user;
    public DocumentReference userRef;
    /**
     * Null until a picture is picked; after that it holds the encoded form of the latest one.
     */
    public String imageData;
    public DateSetListener dateSetListener = new DateSetListener(this);

    // The picked picture is kept as text, the way the profile stores it.
    public ActivityResultLauncher<Intent> imagePicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Cancelled picks and results without data are ignored, so imageData and the shown
                // picture keep their last value.
                if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                    return;
                }
                // Opening or decoding the chosen content can throw, which ends in a toast and
                // keeps the earlier picture.
                try {
                    Bitmap picture = BitmapFactory.decodeStream(getContentResolver().openInputStream(result.getData().getData()));
                    imageData = AppUtils.encodeBitmap(picture);
                    binding.profileImage.setImageBitmap(picture);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Could not read the image.", Toast.LENGTH_SHORT).show();
                }
            });

    /** The views of activity_edit_profile that the form reads and fills. */
    public static class Binding {
        public EditText nameInput, dobInput, cityInput, phoneInput;
        public ImageView profileImage;

        public Binding(AppCompatActivity a) {
            nameInput = a.findViewById(R.id.edit_name_input);
            dobInput = a.findViewById(R.id.edit_dob_input);
            cityInput = a.findViewById(R.id.edit_city_input);
            phoneInput = a.findViewById(R.id.edit_phone_input);
            profileImage = a.findViewById(R.id.edit_profile_image);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Built after setContentView, so findViewById finds the views of the inflated layout.
        binding = new Binding(this);
        progressDialog = new ProgressDialog(this);
        user = FirebaseAuth.getInstance().currentUser;
        // Needs a signed-in user; the document id is the account uid.
        userRef = FirebaseFirestore.getInstance().collection("Users").document(user.getUid());
        // Today's date is handed to the date picker as its starting date.
        Calendar today = Calendar.getInstance();
        binding.dobInput.setOnClickListener(new DatePickerClickListener(this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
        binding.profileImage.setOnClickListener(new ProfileClickListener(this, 0));
        findViewById(R.id.edit_save_button).setOnClickListener(new ProfileClickListener(this, 1));
        // Only a success listener is added, so a failed read leaves the form unfilled.
        userRef.get().addOnSuccessListener(new ProfileResultCallback(this, 0));
    }
}
