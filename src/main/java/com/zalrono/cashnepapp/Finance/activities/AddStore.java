/*
 * Shows a form for a new store, with name, mobile and address inputs plus tappable logo and
 * signature images. Tapping either image opens the system content picker limited to images and
 * shows the chosen picture in that view. Handling of the add button is delegated to
 * ViewClickListener, which is given this activity. The inputs, views and Firebase handles are
 * public fields, and these make up the state shared with that listener.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ViewClickListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.zalrono.cashnepapp.R;

public class AddStore extends AppCompatActivity {

    public EditText storeNameInput,mobileInput,addressInput;
    public Button addbtn;
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    @Nullable
    public FirebaseUser currentUser;
    public SharedPreferences prefs;
    /**
     * Mode 0 equals Context.MODE_PRIVATE, so the preferences file is private to this app.
     */
    private static final int DEFAULT_MODE = 0;

    public ImageView logoView, signatureView;
    /**
     * Launchers must be registered before the activity starts, so they are created as field
     * initialisers. The callback runs only later, after onCreate has assigned logoView. The uri is
     * null when the user cancels the picker.
     */
    public ActivityResultLauncher<String> logoPicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> logoView.setImageURI(uri));

    public ActivityResultLauncher<String> signaturePicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> signatureView.setImageURI(uri));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Add New Khata");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Opens, or creates on first use, the preferences file named "selected_store_id".
        prefs = getSharedPreferences("selected_store_id",DEFAULT_MODE);
        ProgressDialog pd = new ProgressDialog(this);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        currentUser = auth.getCurrentUser();
        FirebaseStorage.getInstance().getReference();

        storeNameInput = findViewById(R.id.add_khata_name);
        addressInput = findViewById(R.id.shop_address);
        mobileInput = findViewById(R.id.shop_mobile_number);
        addbtn = findViewById(R.id.addNewKhataBtn);
        logoView = findViewById(R.id.shop_logo);
        signatureView = findViewById(R.id.shop_signature);

        logoView.setOnClickListener(v -> logoPicker.launch("image/*", null));

        signatureView.setOnClickListener(v -> signaturePicker.launch("image/*", null));

        addbtn.setOnClickListener(new ViewClickListener(this));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves like the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
