/*
 * Shows one submitted task for review. onCreate reads the PendingTask from the pendingTaskObj
 * extra and the id from pId, shows a non-cancelable dialog, and fetches the task's document, whose
 * result goes to ActionCallback with this activity and the task. Approve opens a confirm dialog
 * handled by ApproveDialogListener. Reject opens a dialog with a reason field, and
 * ActionClickListener handles its Reject button. The fields are public so these helper classes can
 * reach the Firestore handle, the dialog, the id and the views.
 */
package com.zalrono.cashnepapp.admin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ActionCallback;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.Earn.activities.DismissClickListener;
import com.zalrono.cashnepapp.Earn.models.PendingTask;
import com.zalrono.cashnepapp.R;

/** Review of one submitted task: its screenshot and user, with approve and reject. */
public class PendingTaskDetails extends AppCompatActivity {
    public FirebaseFirestore firestore;
    public ProgressDialog progressDialog;
    public String pendingTaskId;
    public ImageView screenshotImage;
    public TextView fullNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_pending_task_details);
        setSupportActionBar(findViewById(R.id.admin_details_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        firestore = FirebaseFirestore.getInstance();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        screenshotImage = findViewById(R.id.admin_screenshot);
        fullNameText = findViewById(R.id.admin_user_full_name);
        // The pendingTaskObj extra is required, because a missing one leaves task null and
        // getTask_id below throws.
        PendingTask task = (PendingTask) getIntent().getSerializableExtra("pendingTaskObj");
        pendingTaskId = getIntent().getStringExtra("pId");
        // The dialog is shown before the read and cannot be cancelled by the user.
        progressDialog.show();
        firestore.collection("Tasks").document(task.getTask_id()).get()
                .addOnSuccessListener(new ActionCallback(this, task));

        // Each click builds a new dialog, and Cancel uses the shared
        // DismissClickListener.pendingDismiss.
        findViewById(R.id.admin_approve_btn).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Approve this task?")
                .setPositiveButton("Approve", new ApproveDialogListener(this, task))
                .setNegativeButton("Cancel", DismissClickListener.pendingDismiss).show());
        findViewById(R.id.admin_reject_btn).setOnClickListener(v -> {
            // A fresh EditText is made on each click, so every reject dialog starts with an empty
            // reason.
            EditText reason = new EditText(this);
            reason.setHint("Reason");
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Reject this task?").setView(reason)
                    .setPositiveButton("Reject", null)
                    .setNegativeButton("Cancel", DismissClickListener.pendingDismiss).show();
            // Set after show, so an empty reason keeps the dialog open with the field flagged.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, reason, task));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the item still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
