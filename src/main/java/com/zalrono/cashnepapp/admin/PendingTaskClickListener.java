/*
 * Opens PendingTaskDetails for a tapped row and passes it both the task object and the id of the
 * pending document.
 */
package com.zalrono.cashnepapp.admin;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.models.PendingTask;

public final class PendingTaskClickListener implements View.OnClickListener {
    public final PendingTaskAdapter adapter;
    public final PendingTask pendingTask;
    public final int position;


    public PendingTaskClickListener(PendingTaskAdapter adapter, PendingTask task, int position) {
        this.adapter = adapter;
        this.pendingTask = task;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PendingTask task = this.pendingTask;
        Intent intent = new Intent(adapter.pendingTaskList.getApplicationContext(), PendingTaskDetails.class);
        // putExtra needs PendingTask to be Serializable or Parcelable for the intent to carry it.
        intent.putExtra("pendingTaskObj", task);
        // The position captured at bind time is looked up in the adapter's current snapshots, so
        // it must still index that list when the click arrives.
        DocumentSnapshot snapshot = adapter.pendingTaskList.taskAdapter.mSnapshots.getSnapshot(position);
        String pendingId = snapshot.getId();
        intent.putExtra("pId", pendingId);
        adapter.pendingTaskList.startActivity(intent);
    }
}
