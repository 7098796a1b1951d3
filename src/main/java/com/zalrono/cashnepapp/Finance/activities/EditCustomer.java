/*
 * Edits or deletes one customer, identified by the "customer_id" extra. A snapshot listener on the
 * customer's document, DocumentSnapshotListener given this activity, runs from onCreate until
 * onDestroy. Save and delete both go through CustomerActionClickListener with the same document
 * reference, in modes 0 and 1, and the image button goes through ViewClickListener. A picked image
 * is shown at once and kept in imageUri, next to imageUploader and progressDialog. These are
 * public fields on the activity that all of those listeners receive.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ViewClickListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.zalrono.cashnepapp.Earn.activities.DocumentSnapshotListener;
import com.zalrono.cashnepapp.Finance.DatabaseHelper;
import com.zalrono.cashnepapp.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import models.Customer;

public class EditCustomer extends AppCompatActivity {

    public EditText nameField,addressField,phoneField;
    public CountryCodePicker countryCodePicker;
    public Button saveButton,deleteButton;
    public FirebaseFirestore firestore;
    @Nullable
    public FirebaseUser currentUser;
    public String customerId;
    /**
     * changeImageView previews the picture; changeImageButton is the tap target handed to
     * ViewClickListener.
     */
    public ImageView changeImageView, changeImageButton;
    public StorageReference imageUploader;
    public Customer customer;
    public ProgressDialog progressDialog;
    /**
     * Null until the user picks an image; a cancelled pick sets it back to null, because the
     * callback receives null.
     */
    public Uri imageUri;
    public ListenerRegistration customerListener;

    /**
     * Registered as a field initialiser because launchers must exist before the activity starts.
     * The callback runs only after onCreate has assigned changeImageView.
     */
    public ActivityResultLauncher<String> imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            changeImageView.setImageURI(result);
            imageUri = result;
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_customer);
        setSupportActionBar(findViewById(R.id.toolbar2));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Update Customer");
        this.progressDialog = new ProgressDialog(this);
        // The root reference of the app's default Storage bucket.
        this.imageUploader = FirebaseStorage.getInstance().getReference();
        this.firestore = FirebaseFirestore.getInstance();
        this.currentUser = FirebaseAuth.getInstance().getCurrentUser();
        DatabaseHelper db = new DatabaseHelper(this);


        this.customerId = getIntent().getStringExtra("customer_id");
        this.nameField = findViewById(R.id.edit_customer_full_name);
        this.addressField = findViewById(R.id.edit_customer_address);
        this.phoneField = findViewById(R.id.edit_customer_phone_number);
        this.countryCodePicker = findViewById(R.id.edit_customer_phone);
        // Linking the phone field lets the picker read the typed number together with its country
        // code.
        countryCodePicker.registerPhoneNumberTextView(phoneField);
        changeImageView = findViewById(R.id.change_customer_image);
        changeImageButton = findViewById(R.id.change_customer_image_btn);
        this.saveButton = findViewById(R.id.customer_save_btn);
        this.deleteButton = findViewById(R.id.delete_customer_btn);


        // A single reference is shared by the snapshot listener and both buttons, so all of them
        // act on the same document.
        DocumentReference customerRef = firestore.collection("Finance").document(currentUser.getUid()).collection("Customers")
                .document(customerId);
        // DocumentSnapshotListener receives every snapshot of the customer document.
        customerListener = customerRef.addSnapshotListener(new DocumentSnapshotListener(this));


        // The same listener class handles both buttons: mode 0 on save and mode 1 on delete, each
        // given this activity and customerRef.
        saveButton.setOnClickListener(new CustomerActionClickListener(this,customerRef,0));

        deleteButton.setOnClickListener(new CustomerActionClickListener(this,customerRef,1));

        // The image button is handled by ViewClickListener, which receives only this activity and
        // reads nothing else from this call.
        changeImageButton.setOnClickListener(new ViewClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The snapshot listener holds this screen, so it is removed with it.
        customerListener.remove();
    }
}
