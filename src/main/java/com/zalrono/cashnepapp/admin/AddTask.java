/*
 * Builds a new task for an admin from a title, description, link, coin value, category and image.
 * The spinner sets category, and the image picker uploads the chosen picture to Storage and stores
 * its download URL in image. The add button is handed to a ViewClickListener that receives this
 * activity. The progress dialog cannot be cancelled, so back does not close it while an upload
 * runs; the upload chain dismisses it once the URL arrives.
 */
package com.zalrono.cashnepapp.admin;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ViewClickListener;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;
import com.zalrono.cashnepapp.R;

/** The admin's form for a new task; ViewClickListener kind 8 checks and saves it. */
public class AddTask extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public Binding binding;
    public FirebaseFirestore db;
    public ProgressDialog progressDialog;
    /** The chosen category key, null while "Select Category" is shown. */
    public String category;
    /** The stored image's download URL, null until a picked image is stored. */
    public String image;

    /**
     * This launcher is registered as a field initializer, before the activity starts, because
     * registerForActivityResult must be called that early. GetContent then passes storeImage the
     * picked Uri, or null when the user backs out.
     */
    public final ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::storeImage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_add_task);
        binding = new Binding(this);
        setSupportActionBar(findViewById(R.id.admin_add_toolbar));
        getSupportActionBar().setTitle("Add Task");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db = FirebaseFirestore.getInstance();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // onItemSelected treats position 0 of this array as the prompt, so the array's first entry
        // is never taken as a category.
        binding.categorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.admin_task_categories)));
        binding.categorySpinner.setOnItemSelectedListener(this);
        binding.imageView.setOnClickListener(v -> imagePicker.launch("image/*"));
        binding.addButton.setOnClickListener(new ViewClickListener(this));
    }

    /** Stores the picked image and keeps its download URL for the task. */
    public void storeImage(Uri uri) {
        // A null Uri means the picker was dismissed, and image keeps whatever value it had before.
        if (uri == null) return;
        // The preview appears at once from the local Uri, before the upload has finished.
        Picasso.with(this).load(uri.toString()).into(binding.imageView, null);
        progressDialog.show();
        // Each upload goes to a new path under Tasks named by the current time in milliseconds.
        // The name always ends in .jpg, whatever the picked file's type.
        StorageReference ref = FirebaseStorage.getInstance().getReference()
                .child("Tasks/" + System.currentTimeMillis() + ".jpg");
        // This takes two requests, the upload and then the download-URL lookup. image is set only
        // after both succeed; until then it stays null or keeps the URL from an earlier pick.
        ref.putFile(uri).addOnSuccessListener(stored -> ref.getDownloadUrl().addOnSuccessListener(url -> {
            image = url.toString();
            progressDialog.dismiss();
        }));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 gives null, and any other position gives that item's text; for example,
        // position 2 yields the third string of admin_task_categories.
        category = position == 0 ? null : (String) parent.getItemAtPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        category = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and every item still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The form's views, looked up once. */
    public static class Binding {
        public final EditText titleInput, descriptionInput, linkInput, coinInput;
        public final Spinner categorySpinner;
        public final ImageView imageView;
        public final View addButton;

        /**
         * Must run after setContentView, because each findViewById searches the inflated
         * admin_add_task layout; onCreate calls it in that order.
         */
        Binding(AddTask a) {
            titleInput = a.findViewById(R.id.admin_task_title);
            descriptionInput = a.findViewById(R.id.admin_task_description);
            linkInput = a.findViewById(R.id.admin_task_link);
            coinInput = a.findViewById(R.id.admin_task_coin);
            categorySpinner = a.findViewById(R.id.admin_task_category);
            imageView = a.findViewById(R.id.admin_task_image);
            addButton = a.findViewById(R.id.admin_task_add_btn);
        }
    }
}
