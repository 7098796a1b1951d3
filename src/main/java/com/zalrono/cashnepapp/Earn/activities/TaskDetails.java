/*
 * Shows one task, named by the task_uid extra, and follows the user's activity entry for it.
 * onCreate finds all views first, then hands the three buttons to TaskDetailsClickListener with
 * indexes 0, 1 and 2. After that it reads the task once through TaskDetailsCallback and attaches a
 * live DocumentSnapshotListener that sets the button states from the entry. These helpers work
 * through this activity's public fields and the progress dialog opened here.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.Earn.models.Task;
import com.zalrono.cashnepapp.R;

import utils.AppUtils;

/**
 * One task: its details, Start (asks, then opens the link), the screenshot upload and the submit,
 * and the live review status of the user's activity entry for this task.
 */
public class TaskDetails extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public AlertDialog.Builder dialogBuilder;
    public FirebaseFirestore firestore;
    public com.google.firebase.auth.FirebaseUser user;
    /**
     * screenshotUrl holds the encoded screenshot text, not an address, and stays null until a
     * picture is picked.
     */
    public String taskId, link, screenshotUrl;
    public Task task;
    public TextView titleText, descriptionText, instructionText, coinText;
    public ImageView taskImage, screenshotView;
    public View topLayout, bottomLayout;
    public Button startButton, uploadButton, submitButton;

    // The picked screenshot is kept as text, as the activity entry and the review screen read it.
    public ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick leaves screenshotUrl and the preview unchanged.
                if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                    return;
                }
                try {
                    // Opening or decoding the chosen content can throw; the toast below then keeps
                    // the earlier screenshot.
                    Bitmap shot = BitmapFactory.decodeStream(getContentResolver().openInputStream(result.getData().getData()));
                    screenshotUrl = AppUtils.encodeBitmap(shot);
                    screenshotView.setImageBitmap(shot);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Could not read the image.", Toast.LENGTH_SHORT).show();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        // Null if the extra is missing, and both document paths below need this id.
        taskId = getIntent().getStringExtra("task_uid");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        // Shown before either read starts; the snapshot listener closes it, also on a listen
        // error.
        progressDialog.show();
        dialogBuilder = new AlertDialog.Builder(this);
        firestore = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().currentUser;

        titleText = findViewById(R.id.task_details_title);
        descriptionText = findViewById(R.id.task_details_description);
        instructionText = findViewById(R.id.task_details_instruction);
        coinText = findViewById(R.id.task_details_coin);
        taskImage = findViewById(R.id.task_details_image);
        screenshotView = findViewById(R.id.task_details_screenshot);
        topLayout = findViewById(R.id.task_details_top_layout);
        bottomLayout = findViewById(R.id.task_details_bottom_layout);
        startButton = findViewById(R.id.task_details_start);
        uploadButton = findViewById(R.id.task_details_upload);
        submitButton = findViewById(R.id.task_details_submit);
        // The views are assigned before the listeners and reads start, because those work through
        // these fields.
        startButton.setOnClickListener(new TaskDetailsClickListener(this, 0));
        uploadButton.setOnClickListener(new TaskDetailsClickListener(this, 1));
        submitButton.setOnClickListener(new TaskDetailsClickListener(this, 2));

        // The task is read once; only the activity entry, attached next, updates live.
        firestore.collection("Tasks").document(taskId).get().addOnSuccessListener(new TaskDetailsCallback(this, 0));
        // The user's activity entry for a task has the task's id, so its status can be followed.
        firestore.collection("Users").document(user.getUid()).collection("Activity").document(taskId).addSnapshotListener(new DocumentSnapshotListener(this));
    }
}
