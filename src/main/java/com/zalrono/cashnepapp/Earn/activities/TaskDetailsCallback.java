/*
 * Firestore success listener for the task details screen, with kind choosing one of two outcomes.
 * Kind 0 takes a loaded task document, fills the screen's text views and image, and builds the
 * Task whose title the submit handler later reads. Any other kind runs after a task activity is
 * saved and locks the start, submit and upload buttons. Both paths close the activity's shared
 * progress dialog.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.util.Log;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.models.Task;
import com.zalrono.cashnepapp.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class TaskDetailsCallback implements com.google.android.gms.tasks.OnSuccessListener {
    /**
     * 0 means the result is the task's DocumentSnapshot; any other value means a task activity was
     * saved.
     */
    public final int kind;
    public final TaskDetails target;

    public TaskDetailsCallback(TaskDetails activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0: {
                DocumentSnapshot snapshot = (DocumentSnapshot) o;
                final TaskDetails details = target;
                details.progressDialog.dismiss();
                details.titleText.setText(snapshot.get("title", String.class));
                details.descriptionText.setText(snapshot.get("description", String.class));
                details.instructionText.setText(snapshot.get("instruction", String.class));
                details.coinText.setText(snapshot.get("coin", String.class));
                // The image loads asynchronously into taskImage, with gray_bg shown until it
                // arrives; null passes no completion callback.
                RequestCreator req = Picasso.with(details.getApplicationContext())
                        .load(snapshot.get("image", String.class));
                req.placeholder(R.drawable.gray_bg);
                req.into(details.taskImage, null);
                details.link = snapshot.get("link", String.class);
                // Replaces any earlier Task. Its id comes from the activity's taskId, not from the
                // snapshot.
                details.task = new Task();
                details.task.setId(details.taskId);
                details.task.setTitle(snapshot.get("title", String.class));
                details.task.setDescription(snapshot.get("description", String.class));
                details.task.setCoin(snapshot.get("coin", String.class));
                details.task.setImage(snapshot.get("image", String.class));
                break;
            }
            default: {
                TaskDetails details = target;
                Log.d("TAG", "uploadToFirebase: Task Activity Saved.");
                // The label and disabled buttons show that the submission awaits review;
                // setVisibility ensures the start button shows that label.
                details.startButton.setText("Under Review");
                details.startButton.setEnabled(false);
                details.startButton.setVisibility(View.VISIBLE);
                details.submitButton.setEnabled(false);
                details.uploadButton.setEnabled(false);
                details.progressDialog.dismiss();
                break;
            }
        }
    }
}
