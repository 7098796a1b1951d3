/*
 * Screen for editing a store account. It reads the store id from the selected_store extra and
 * listens to that document in the user's Finance Accounts collection through
 * DocumentSnapshotListener. Tapping the logo or signature image opens a content picker for any
 * image type and shows the result in that view. The save button gets ActionClickListener with the
 * same document reference the snapshot listener watches, so both act on one document. The snapshot
 * registration is removed in onDestroy.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zalrono.cashnepapp.R;

import app.callbacks.UserSubcollection;
import com.zalrono.cashnepapp.Earn.activities.DocumentSnapshotListener;

public class UpdateStore extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_store);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Add New Khata");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        currentUser = auth.currentUser;

        // storeId must be non-null, because it becomes the document id in the Accounts lookup
        // below.
        storeId = getIntent().getStringExtra("selected_store");

        nameField = findViewById(R.id.add_khata_name);
        saveButton = findViewById(R.id.addNewKhataBtn);
        addressField = findViewById(R.id.update_shop_address);
        mobileField = findViewById(R.id.update_shop_mobile_number);
        logoImage = findViewById(R.id.update_shop_logo);
        signatureImage = findViewById(R.id.update_shop_signature);

        signatureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePicker.launch("image/*", null);
            }
        });

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoPicker.launch("image/*", null);
            }
        });


        com.google.firebase.firestore.CollectionReference collection = firestore.collection("Finance");

        // updateDataRef is shared by the snapshot listener and the save button, so both read and
        // write the same account document.
        com.google.firebase.firestore.DocumentReference updateDataRef = UserSubcollection.userCollection(currentUser, collection, "Accounts").document(storeId);

        // The same DocumentSnapshotListener class is attached by MoneyGiven and MoneyReceived, and
        // here it is given this UpdateStore.
        storeListener = updateDataRef.addSnapshotListener(new DocumentSnapshotListener(this));


        saveButton.setOnClickListener(new ActionClickListener(this, updateDataRef));


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //toolbar back button clicked
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The snapshot listener holds this screen, so it is removed with it.
        storeListener.remove();
    }

    /**
     * The picked Uri, or null on cancel, is only shown in logoImage and is not stored in a field.
     */
    public androidx.activity.result.ActivityResultLauncher<String> logoPicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new androidx.activity.result.ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            Uri uri = (Uri) o;
            logoImage.setImageURI(uri);
        }
    });
    /**
     * Same as logoPicker, but the result is shown in signatureImage.
     */
    public androidx.activity.result.ActivityResultLauncher<String> signaturePicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new androidx.activity.result.ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            Uri uri = (Uri) o;
            signatureImage.setImageURI(uri);
        }
    });
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;
    public com.google.firebase.auth.FirebaseUser currentUser;
    public String storeId;

    public EditText nameField, mobileField, addressField;
    public Button saveButton;
    public ImageView logoImage, signatureImage;
    public ListenerRegistration storeListener;

}
