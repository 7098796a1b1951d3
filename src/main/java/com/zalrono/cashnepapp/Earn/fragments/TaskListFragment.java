/*
 * Shows the tasks of one category as a live, newest-first list read from Firestore. onCreate reads
 * the category from the arguments and prepares a loading dialog. onCreateView builds the query,
 * wraps it in a FirebaseUI adapter and starts listening. The adapter binds each Task into a row
 * and attaches a TaskClickListener that carries the document id. Its onDataChanged callback closes
 * the dialog and toggles the empty-list text, and onStart and onStop resume and pause the
 * Firestore listener.
 */
package com.zalrono.cashnepapp.Earn.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.R;
import com.zalrono.cashnepapp.Earn.models.Task;

import keyset.KeysetHandle;
import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.squareup.picasso.Picasso;

/**
 * Lists the tasks of one category. The category is kept in the arguments, so it survives recreation,
 * and only used when the query is built in onCreateView.
 */
public class TaskListFragment extends Fragment {

    public ProgressDialog loadingDialog;
    public FirebaseFirestore db;
    public String category;
    public RecyclerView taskList;
    public TextView noTaskText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_task_list, container, false);

        // The dialog stays up until the adapter's first onDataChanged call dismisses it.
        loadingDialog.show();
        taskList = view.findViewById(R.id.youtube_task_list);
        taskList.setLayoutManager(new LinearLayoutManager(requireContext()));

        noTaskText = view.findViewById(R.id.no_task);

        // Filtering on category and sorting by created_on descending puts the newest task at
        // position 0; Firestore needs a composite index for this field pair.
        Query query = db.collection("Tasks").whereEqualTo("category",category).orderBy("created_on", Query.Direction.DESCENDING);

        // EXCLUDE means metadata-only changes, such as a pending write being confirmed, do not
        // trigger list updates.
        com.google.firebase.firestore.MetadataChanges metadataChanges = com.google.firebase.firestore.MetadataChanges.EXCLUDE;

        KeysetHandle parser = new KeysetHandle(Task.class);

        FirestoreArray<Task> snapshots = new FirestoreArray<>(query, metadataChanges, parser);

        FirestoreRecyclerOptions<Task> recyclerOptions = new FirestoreRecyclerOptions<>(snapshots,null,null);

        adapter = new FirestoreRecyclerAdapter<Task, TaskViewHolder>(recyclerOptions) {
            @Override
            public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(TaskListFragment.this.requireContext()).inflate(R.layout.task_list_custom_view,parent,false);
                return new TaskViewHolder(view);
            }

            @Override
            public void onBindViewHolder(TaskViewHolder holder, int position, Task model) {
                holder.name.setText(model.getTitle());
                holder.description.setText(model.getDescription());
                holder.coinPrice.setText(model.getCoin());
                Picasso.with(TaskListFragment.this.requireContext()).load(model.getImage()).into(holder.image,null);
                // The document id is read from the snapshot at this position rather than from the
                // model.
                String taskUid = adapter.mSnapshots.getSnapshot(position).getId();

                holder.itemView.setOnClickListener(new TaskClickListener(TaskListFragment.this,taskUid));
            }

            @Override
            public void onDataChanged() {
                loadingDialog.dismiss();
                // With no matching tasks the count is 0 and the "no task" text shows; with, say,
                // three tasks it is hidden.
                if (adapter.getItemCount() == 0) {
                   noTaskText.setVisibility(View.VISIBLE);
                }
                else {
                    noTaskText.setVisibility(View.GONE);
                }

                // Returns to the top after each change so the newest task, first in this ordering,
                // stays in view.
                taskList.scrollToPosition(0);

            }
        };

        taskList.setAdapter(adapter);
        adapter.startListening();

        return view;
    }

    /**
     * Null until the first onCreateView, which is why onStart and onStop check it.
     */
    public FirestoreRecyclerAdapter<Task, TaskViewHolder> adapter;

    @Override
    public void onStart() {
        super.onStart();
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the Firestore listener while the fragment is not visible; onStart starts it again.
        if (adapter != null) {
            adapter.stopListening();
        }
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public TextView name,description,coinPrice;
        public ImageView image;

        public TaskViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.task_name);
            description = itemView.findViewById(R.id.task_description);
            coinPrice = itemView.findViewById(R.id.task_coin_price);
            image = itemView.findViewById(R.id.task_image);
        }

    }

    /**
     * Used by the framework when it recreates the fragment; the category comes from the arguments.
     */
    public TaskListFragment() {
    }

    /**
     * Keeps the category in the arguments, which the framework restores on recreation.
     */
    public TaskListFragment(String category) {
        // The field is set here too, but onCreate reassigns it from the arguments.
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        // Requires arguments to be set; a missing "category" key gives null, and the query then
        // filters on a null category.
        category = mArguments.getString("category");
        // Built with the fragment's context here and reused by every onCreateView of this
        // instance.
        loadingDialog = new ProgressDialog(requireContext());
        loadingDialog.setMessage("Loading");
    }
}
