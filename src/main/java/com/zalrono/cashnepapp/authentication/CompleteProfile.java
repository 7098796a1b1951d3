/*
 * Lets a signed-in user fill in their profile: full name, date of birth, city, district and phone
 * number, plus a profile image. Name and phone are prefilled from the auth user when present. The
 * district spinner and two parallel string arrays supply the chosen district and its code, and the
 * code is shown as the generated username. Saving, image editing, date picking and image results
 * are handled by separate listener classes that receive this activity and use its public fields.
 */
package com.zalrono.cashnepapp.authentication;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.picker.ImagePickerCallback;
import app.profile.ProfileClickListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.Earn.activities.DateSetListener;
import com.zalrono.cashnepapp.Earn.activities.DatePickerClickListener;
import com.zalrono.cashnepapp.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import com.google.firebase.storage.FirebaseStorage;

import com.google.firebase.auth.FirebaseUser;

public class CompleteProfile extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public ImageView profileImage;
    public ImageView editImageButton;
    public EditText fullNameInput;
    public EditText dobInput;
    public EditText cityInput;
    public Spinner districtSpinner;
    public EditText phoneInput;
    public TextView usernameText;
    public Button saveButton;


    /**
     * Both fields stay null until the spinner reports a selection.
     */
    public String district;
    public String districtCode;
    public String encodedImage;

    public FirebaseUser currentUser;

    /**
     * Set after the date field's click listener, which is harmless because clicks arrive only
     * after onCreate returns.
     */
    public DatePickerDialog.OnDateSetListener dateListener;

    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public DocumentReference userDocument;

    public ProgressDialog progressDialog;

    /**
     * A field initializer registers the launcher during construction, which meets the rule that
     * registration happen before the activity is started.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ImagePickerCallback(this));

    public String[] districts;
    public String[] districtCodes;

    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_complete_profile);
        this.auth = FirebaseAuth.getInstance();
        this.firestore = FirebaseFirestore.getInstance();
        FirebaseStorage.getInstance().getReference();

        // This must be non-null: the getUid call below and the getDisplayName check would throw
        // NullPointerException without a signed-in user.
        this.currentUser = this.auth.currentUser;

        this.userDocument = this.firestore.collection("Users").document(currentUser.getUid());

        this.progressDialog = new ProgressDialog(this);

        this.progressDialog.setMessage("Uploading Image");

        // Initialize the arrays in onCreate() with getResources().getStringArray()
        districts = getResources().getStringArray(R.array.districts);
        // This array is indexed by the same spinner position as districts, so it needs at least as
        // many entries. Example: position 3 reads districts[3] and district_code[3].
        districtCodes = getResources().getStringArray(R.array.district_code);

        this.fullNameInput = this.findViewById(R.id.cp_full_name);
        this.dobInput = this.findViewById(R.id.cp_dob);
        this.cityInput = this.findViewById(R.id.cp_city);
        this.districtSpinner = this.findViewById(R.id.disricts_list);
        this.phoneInput = this.findViewById(R.id.cp_phone);
        this.usernameText = this.findViewById(R.id.generated_username);
        this.profileImage = this.findViewById(R.id.edit_profile_image);
        this.editImageButton = this.findViewById(R.id.edit_profile_image_btn);
        this.saveButton = this.findViewById(R.id.cp_save_profile_btn);
        if (currentUser.getDisplayName() != null) {
            this.fullNameInput.setText(currentUser.getDisplayName());
        }
        if (currentUser.getPhoneNumber() != null) {
            this.phoneInput.setText(currentUser.getPhoneNumber());
        }

        // Today's date is the date the picker opens on.
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);

        this.dobInput.setOnClickListener(new DatePickerClickListener(this, year, month, day));
        this.dateListener = new DateSetListener(this);

        // The adapter comes from the same districts array, so spinner positions line up with the
        // arrays used in onItemSelected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.districts,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        this.districtSpinner.setAdapter(adapter);
        // A Spinner reports its initial selection, position 0, once laid out, so district and
        // districtCode get set even without a user choice.
        this.districtSpinner.setOnItemSelectedListener(this);

        // The second argument picks the action: 0 for the save button and 1 for the image button.
        this.saveButton.setOnClickListener(new ProfileClickListener(this, 0));
        this.editImageButton.setOnClickListener(new ProfileClickListener(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.selectedIndex = position;
        this.district = districts[position];
        this.districtCode = districtCodes[position];
        // The username text shows the district code only.
        this.usernameText.setText(this.districtCode);
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // This runs only when the spinner loses its selection, such as when its adapter becomes
        // empty, not on a normal pick.
        Toast.makeText(getApplicationContext(), "Select District", Toast.LENGTH_SHORT).show();
    }


}
