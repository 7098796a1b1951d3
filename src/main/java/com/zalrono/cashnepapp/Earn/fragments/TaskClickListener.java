/*
 * Click handler for one row of the task list: it opens TaskDetails from the list fragment's
 * activity and passes the row's document id as the "task_uid" extra.
 */
package com.zalrono.cashnepapp.Earn.fragments;

import android.content.Intent;
import android.view.View;

import com.zalrono.cashnepapp.Earn.activities.TaskDetails;

public final class TaskClickListener implements View.OnClickListener {
    public TaskClickListener(TaskListFragment fragment_, String taskUid_) {
        super();
        fragment = fragment_;
        taskUid = taskUid_;
    }
    public final TaskListFragment fragment;
    public final String taskUid;
    @Override
    public final void onClick(View view) {
        TaskListFragment fragment_ = this.fragment;
        String taskUid_ = this.taskUid;
        Intent intent = new Intent(fragment_.getActivity(),TaskDetails.class);
        intent.putExtra("task_uid", taskUid_);
        // Started through the fragment, which must still be attached to its activity.
        fragment_.startActivity(intent);
    }
}
