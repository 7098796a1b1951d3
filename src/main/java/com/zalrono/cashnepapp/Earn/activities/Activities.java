/*
 * Lists the user's Activity documents from Firestore, newest first, through a
 * FirestoreRecyclerAdapter. The query is built in onCreate, the adapter listens only between
 * onStart and onStop, and each row uses the wallet's RowHolder. When RowHolder.bind reports true,
 * the row gets a RejectReasonListener.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;
import com.zalrono.cashnepapp.R;

/**
 * All of the user's activity entries, newest first. A rejected entry tells its reason when tapped.
 */
public class Activities extends AppCompatActivity {

    /**
     * Created in onCreate and used in onStart and onStop, so those callbacks rely on onCreate
     * having run first.
     */
    public ActivitiesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Activities");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A user must be signed in; the uid is read without a null check.
        String uid = FirebaseAuth.getInstance().currentUser.getUid();
        Query query = FirebaseFirestore.getInstance().collection("Users").document(uid).collection("Activity")
                .orderBy("timestamp", Query.Direction.DESCENDING);
        adapter = new ActivitiesAdapter(this, new FirestoreRecyclerOptions.Builder<TaskActivity>()
                .setQuery(query, MetadataChanges.EXCLUDE, TaskActivity.class).build());
        RecyclerView list = findViewById(R.id.activities_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter watches Firestore only while the screen is started; stopListening in onStop
        // ends the live updates.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }

    /** The list's adapter; rows look like the wallet's. */
    public static class ActivitiesAdapter extends FirestoreRecyclerAdapter<TaskActivity, WalletActivityAdapter.RowHolder> {
        public final Activities activities;

        public ActivitiesAdapter(Activities activities, FirestoreRecyclerOptions<TaskActivity> options) {
            super(options);
            this.activities = activities;
        }

        @Override
        public WalletActivityAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout is earn_task_activity_view, wrapped in the wallet's holder so both
            // lists look the same.
            return new WalletActivityAdapter.RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_task_activity_view, parent, false));
        }

        @Override
        public void onBindViewHolder(WalletActivityAdapter.RowHolder holder, int position, TaskActivity model) {
            // bind fills the row and returns whether it gets a click listener; the listener gets
            // this adapter and the row's model.
            if (holder.bind(model)) {
                holder.itemView.setOnClickListener(new RejectReasonListener(this, model));
            }
        }
    }
}
