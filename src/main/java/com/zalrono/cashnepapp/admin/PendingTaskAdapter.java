/*
 * Binds the live pending-task rows from the options PendingTaskList builds. Each bind starts a
 * Firestore read of the task document by task_id and passes the result to ApprovalStepListener
 * together with the holder. It also sets a PendingTaskClickListener on the row with the model and
 * the row's position.
 */
package com.zalrono.cashnepapp.admin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.zalrono.cashnepapp.Earn.models.PendingTask;
import com.zalrono.cashnepapp.R;

/** The list's adapter: each row looks up its task's title and opens the review screen. */
public class PendingTaskAdapter extends FirestoreRecyclerAdapter<PendingTask, PendingTaskList.TaskViewHolder> {
    public final PendingTaskList pendingTaskList;

    public PendingTaskAdapter(PendingTaskList list, FirestoreRecyclerOptions<PendingTask> options) {
        super(options);
        pendingTaskList = list;
    }

    @Override
    public PendingTaskList.TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(pendingTaskList).inflate(R.layout.admin_pending_task_row, parent, false);
        return new PendingTaskList.TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PendingTaskList.TaskViewHolder holder, int position, PendingTask model) {
        // A new read is issued on every bind, including each time a recycled holder is bound
        // again.
        pendingTaskList.firestore.collection("Tasks").document(model.getTask_id()).get()
                .addOnSuccessListener(new ApprovalStepListener(this, model, holder));
        holder.itemView.setOnClickListener(new PendingTaskClickListener(this, model, position));
    }
}
