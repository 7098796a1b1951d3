/*
 * Shows a task's rejection reason as a short toast when its row in the activities list is tapped,
 * taking the application context from the adapter's owning screen.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.view.View;
import android.widget.Toast;

import com.zalrono.cashnepapp.Earn.models.TaskActivity;

public class RejectReasonListener implements View.OnClickListener {
    public final Activities.ActivitiesAdapter owner;
    public final TaskActivity task;

    public RejectReasonListener(Activities.ActivitiesAdapter owner, TaskActivity task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(owner.activities.getApplicationContext(), task.getReject_reason(), Toast.LENGTH_SHORT).show();
    }
}
