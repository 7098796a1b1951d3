package com.zalrono.cashnepapp.Earn.activities;

import android.util.Log;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.models.Task;
import com.zalrono.cashnepapp.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class TaskDetailsCallback implements com.google.android.gms.tasks.OnSuccessListener {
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
                final TaskDetails activity = target;
                DocumentSnapshot snapshot = (DocumentSnapshot) o;
                final TaskDetails activity1 = activity;
                activity1.progressDialog.dismiss();
                activity1.titleText.setText((String) snapshot.get("title", String.class));
                activity1.descriptionText.setText((String) snapshot.get("description", String.class));
                activity1.instructionText.setText((String) snapshot.get("instruction", String.class));
                activity1.coinText.setText((String) snapshot.get("coin", String.class));
                RequestCreator req = Picasso.with(activity1.getApplicationContext())
                        .load((String) snapshot.get("image", String.class));
                req.placeholder(R.drawable.gray_bg);
                req.into(activity1.taskImage, null);
                activity1.link = (String) snapshot.get("link", String.class);
                activity1.task = new Task();
                activity1.task.setId(activity1.taskId);
                activity1.task.setTitle((String) snapshot.get("title", String.class));
                activity1.task.setDescription((String) snapshot.get("description", String.class));
                activity1.task.setCoin((String) snapshot.get("coin", String.class));
                activity1.task.setImage((String) snapshot.get("image", String.class));
                break;
            }
            default: {
                TaskDetails activity = target;
                Void v = (Void) o;
                int i = TaskDetails.REQUEST_CODE;
                Log.d("TAG", "uploadToFirebase: Task Activity Saved.");
                activity.actionButton.setText("Under Review");
                activity.actionButton.setEnabled(false);
                activity.actionButton.setVisibility(View.VISIBLE);
                activity.thirdButton.setEnabled(false);
                activity.secondButton.setEnabled(false);
                activity.progressDialog.dismiss();
                break;
            }
        }
    }
}
