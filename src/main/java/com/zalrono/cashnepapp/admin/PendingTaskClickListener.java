package com.zalrono.cashnepapp.admin;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.models.PendingTask;

/**
 * Opens the details screen for the tapped row.
 */
public final class PendingTaskClickListener implements View.OnClickListener {
    public final PendingTaskList$1 adapter;
    public final PendingTask voiceSearch;
    public final int position;


    public PendingTaskClickListener(PendingTaskList$1 adapter, PendingTask task, int position) {
        this.adapter = adapter;
        this.voiceSearch = task;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PendingTaskList$1 adapter = this.adapter;
        PendingTask task = this.voiceSearch;
        int position = this.position;
        // The details screen receives the task under "pendingTaskObj" and the row's document id
        // under "pId". The position must still match the adapter's current snapshots, otherwise
        // the id belongs to another row.
        Intent intent = new Intent(adapter.this$0.getApplicationContext(), PendingTaskDetails.class);
        intent.putExtra("pendingTaskObj", task);
        DocumentSnapshot snapshot = (DocumentSnapshot) adapter.this$0.taskAdapter.mSnapshots.getSnapshot(position);
        String pendingId = snapshot.getId();
        intent.putExtra("pId", pendingId);
        adapter.this$0.startActivity(intent);
    }
}
