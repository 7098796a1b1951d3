/*
 * Lists submitted tasks that are waiting for review, kept live from Firestore. onCreate queries
 * pendingTasks for documents whose complete field is false, newest timestamp first, and wraps the
 * query in a PendingTaskAdapter. The adapter receives this activity so its rows can use firestore.
 * The adapter listens only between onStart and onStop, and the menu's add item opens AddTask.
 */
package com.zalrono.cashnepapp.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.Earn.models.PendingTask;
import com.zalrono.cashnepapp.R;

/** The admin's start screen: the tasks users submitted that wait for review. */
public class PendingTaskList extends AppCompatActivity {
    public FirebaseFirestore firestore;
    public PendingTaskAdapter taskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_pending_task_list);
        setSupportActionBar(findViewById(R.id.admin_list_toolbar));
        getSupportActionBar().setTitle("Pending Tasks");
        firestore = FirebaseFirestore.getInstance();
        // An equality filter on complete combined with orderBy on timestamp needs a composite
        // index in Firestore; without that index the query fails.
        Query query = firestore.collection("pendingTasks").whereEqualTo("complete", false)
                .orderBy("timestamp", Query.Direction.DESCENDING);
        FirestoreRecyclerOptions<PendingTask> options = new FirestoreRecyclerOptions.Builder<PendingTask>()
                .setQuery(query, PendingTask.class).build();
        taskAdapter = new PendingTaskAdapter(this, options);
        RecyclerView list = findViewById(R.id.admin_pending_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(taskAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This call pairs with stopListening in onStop, so the snapshot listener runs only while
        // the screen is visible and the rows refresh when it returns.
        taskAdapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        taskAdapter.stopListening();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every other item, including home, falls through to the superclass.
        if (item.getItemId() == R.id.admin_add_task) {
            startActivity(new Intent(getApplicationContext(), AddTask.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /** One row: the task's title and the name of the user who submitted it. */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, userNameText;

        /**
         * Both TextViews come from admin_pending_task_row and are not filled here; the listeners
         * the adapter attaches fill them later.
         */
        public TaskViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.admin_row_title);
            userNameText = itemView.findViewById(R.id.admin_row_user);
        }
    }
}
