/*
 * Click handler for the task details screen, with kind selecting the action. Kind 0 asks in a
 * dialog whether to start the task. Kind 1 opens the gallery picker for a screenshot. Any other
 * kind submits the task for review. Submission needs screenshotUrl already set on the activity; it
 * writes a PendingTask document and then passes the new reference to ActionCallback.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.callbacks.ActionCallback;
import app.callbacks.DialogClickListener;
import com.google.firebase.firestore.DocumentReference;
import com.zalrono.cashnepapp.Earn.models.PendingTask;

public final class TaskDetailsClickListener implements View.OnClickListener {
  public final int kind;
  public final TaskDetails target;

  public TaskDetailsClickListener(TaskDetails act, int kind) {
    this.kind = kind;
    this.target = act;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        target.dialogBuilder.setTitle("Do You want to start this task ?");
        target.dialogBuilder.setMessage(
            "Once the task is complete, Please Take Screenshot and upload to complete the task verification.");
        // Yes goes to DialogClickListener with this activity; Cancel only closes the dialog.
        target.dialogBuilder.setPositiveButton("Yes", new DialogClickListener(target));
        target.dialogBuilder.setNegativeButton("Cancel", DismissClickListener.taskDetailsDismiss);
        target.dialogBuilder.create().show();
        return;
      }
      case 1: {
        Intent intent = new Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The picked image is delivered through the activity's pickerLauncher; null passes no
        // launch options.
        target.pickerLauncher.launch(intent, null);
        return;
      }
      default: {
        target.progressDialog.setMessage("Submitting Task..");
        target.progressDialog.show();

        Log.d("TAG", "uploadToFirebase: Image Uploaded and Creating Pending Task");
        // A null or empty screenshotUrl stops the submission and closes the progress dialog opened
        // just above.
        if (target.screenshotUrl == null || target.screenshotUrl.isEmpty()) {
          target.progressDialog.dismiss();
          Toast.makeText(target.getApplicationContext(), "Upload Screenshot First.",
              Toast.LENGTH_SHORT).show();
        } else {
          DocumentReference pendingRef =
              target.firestore.collection("pendingTasks").document();

          PendingTask pendingTask = new PendingTask();
          pendingTask.setTask_id(target.taskId);
          pendingTask.setUser_id(target.user.getUid());
          pendingTask.setScreenshot_url(target.screenshotUrl);
          pendingTask.setComplete(false);
          // userName is left unset when the account has no display name.
          if (target.user.getDisplayName() != null) {
            pendingTask.setUserName(target.user.getDisplayName());
          }
          // Needs target.task, which the task-loading callback sets.
          pendingTask.setTaskName(target.task.getTitle());

          pendingRef.set(pendingTask).addOnSuccessListener(
              new ActionCallback(target, pendingRef));
        }
        return;
      }
    }
  }
}
