/*
 * Fills a profile screen from one read of the signed-in user's document. The snapshot goes to
 * ResultHandler along with this activity, which exposes binding and progressDialog as public
 * fields.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.R;

import app.callbacks.ViewClickListener;
import app.tasks.ResultHandler;

/**
 * The user's profile as stored in the user document; Edit opens EditProfile.
 */
public class UserProfile extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public Binding binding;

    /** The views of activity_user_profile that the profile fills. */
    public static class Binding {
        public TextView fullNameText, emailText, phoneText, cityText, districtText, usernameText;
        public ImageView profileImage;

        public Binding(AppCompatActivity a) {
            fullNameText = a.findViewById(R.id.profile_full_name);
            emailText = a.findViewById(R.id.profile_email);
            phoneText = a.findViewById(R.id.profile_phone);
            cityText = a.findViewById(R.id.profile_city);
            districtText = a.findViewById(R.id.profile_district);
            usernameText = a.findViewById(R.id.profile_username);
            profileImage = a.findViewById(R.id.profile_image);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // The toolbar is made the action bar first, so getSupportActionBar on the next line has a
        // bar to return.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Built after setContentView, so the views exist to be found.
        binding = new Binding(this);
        findViewById(R.id.profile_edit).setOnClickListener(new ViewClickListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Profile");
        // Shown before the read starts.
        progressDialog.show();
        FirebaseFirestore.getInstance().collection("Users").document(FirebaseAuth.getInstance().currentUser.getUid()).get()
                .addOnSuccessListener(new ResultHandler(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back, and the item still goes to super afterward.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
