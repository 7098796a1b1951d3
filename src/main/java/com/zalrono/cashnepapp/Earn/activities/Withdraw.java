/*
 * Shows the signed-in user's wallet balance and withdrawal history. onCreate builds a live
 * Firestore query of this user's Withdrawals, newest first, and feeds it to a recycler adapter
 * whose rows are styled by their approved and rejected flags. onStart and onStop start and stop
 * that adapter's listening. The screen also wires the withdraw card to ViewClickListener and
 * attaches a snapshot listener to the user's Wallet document.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.UserSubcollection;
import app.callbacks.ViewClickListener;

import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.Earn.models.Withdrawals;
import com.zalrono.cashnepapp.R;

import keyset.KeysetHandle;

public class Withdraw extends androidx.appcompat.app.AppCompatActivity {

    public TextView balanceText;
    public FirebaseFirestore db;
    public com.google.firebase.auth.FirebaseUser user;
    public ProgressDialog progressDialog;
    public Double coinBalance;
    public FirestoreRecyclerAdapter<Withdrawals, WithdrawViewHolder> adapter;
    public RecyclerView historyList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Withdraw Balance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db = FirebaseFirestore.getInstance();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
         // The user is read once here and used by both queries; getUid on a null user would throw,
         // so someone must be signed in before this screen opens.
         user = firebaseAuth.currentUser;
         progressDialog = new ProgressDialog(Withdraw.this);
         // Not cancelable, so back or an outside tap cannot dismiss it.
         progressDialog.setCancelable(false);
         historyList = findViewById(R.id.withdraw_history);
        historyList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL,false));
        TextView infoView = findViewById(R.id.withdraw_info);

        // An equality filter on user_id combined with ordering on timestamp needs a matching
        // composite index in Firestore.
        Query query = db.collection("Withdrawals")
                .whereEqualTo("user_id",user.getUid())
                .orderBy("timestamp", Query.Direction.DESCENDING);

        // EXCLUDE means changes that touch only metadata, such as pending-write state, do not
        // produce list updates.
        MetadataChanges metadataChanges = MetadataChanges.EXCLUDE;
        KeysetHandle parser = new KeysetHandle(Withdrawals.class);
        FirestoreArray snapshots = new FirestoreArray<>(query, metadataChanges, parser);
        com.firebase.ui.firestore.FirestoreRecyclerOptions options = new com.firebase.ui.firestore.FirestoreRecyclerOptions<>(snapshots, null, null);

         adapter = new WithdrawalHistoryAdapter(this, options) {
            @NonNull
            @Override
            public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows reuse the task activity layout, so the holder's fields map onto that
                // layout's ids.
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.earn_task_activity_view, parent, false);
                return new WithdrawViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position, @NonNull Withdrawals model) {
                // Defaults are set on every bind because holders are recycled and would otherwise
                // keep the previous row's look.
                holder.titleView.setText("Withdrawal Request");
                holder.pointsView.setText(String.valueOf(model.getCoin_amount()));
                holder.dateView.setText(model.getRequest_date());
                holder.statusIcon.setImageResource(R.drawable.check_mark);
                holder.currencySymbol.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(null);

                // The three checks are separate ifs, not else-if, so if both approved and rejected
                // were true the rejected styling, which runs last, would be what shows.
                if (model.isApproved()){
                    holder.statusIcon.setImageResource(R.drawable.check_mark);
                    holder.statusCard.setCardBackgroundColor(getResources().getColor(R.color.card_green,null));
                    holder.pointsView.setText("Payment Sent");
                    holder.pointsView.setTextColor(getResources().getColor(R.color.purple_200,null));

                }
                // Neither flag set means the request is still pending, so the amount is replaced
                // by "Processing" and the currency symbol hidden.
                if (!model.isApproved() && !model.isRejected()){
                    holder.statusIcon.setImageResource(R.drawable.pending);
                    holder.statusCard.setCardBackgroundColor(getResources().getColor(R.color.purple_700,null));
                    holder.currencySymbol.setVisibility(View.INVISIBLE);
                    holder.pointsView.setText("Processing");
                    holder.pointsView.setTextColor(getResources().getColor(R.color.purple_700,null));
                }
                if (model.isRejected()){
                    holder.statusIcon.setImageResource(R.drawable.denied);
                    holder.statusCard.setCardBackgroundColor(getResources().getColor(R.color.card_green,null));
                    holder.statusCard.setCardBackgroundColor(getResources().getColor(R.color.pending_card,null));
                    holder.pointsView.setText("Rejected");
                    holder.pointsView.setTextColor(getResources().getColor(R.color.pending_card,null));
                    holder.currencySymbol.setVisibility(View.INVISIBLE);
                    // Only rejected rows get a click listener; the defaults above clear a recycled one.
                    holder.itemView.setOnClickListener(new WithdrawRejectClickListener(this,model));
                }

            }

            // Show the hint only while the history is empty
            @Override
            public void onDataChanged() {
                // Runs after each batch of query results is applied, so the hint updates live as
                // requests are added or removed.
                if (adapter.getItemCount() <= 0){
                    infoView.setVisibility(View.VISIBLE);
                }else{
                    infoView.setVisibility(View.GONE);
                }
            }
        };
        historyList.setAdapter(adapter);
         CardView withdrawCard = findViewById(R.id.withdraw_money_card);
        withdrawCard.setOnClickListener(new ViewClickListener(this));
        balanceText = findViewById(R.id.wd_your_blc);
        // Load the signed-in user's wallet
        com.google.firebase.firestore.CollectionReference reference = db.collection("Users");
        // The Wallet document is keyed by the same uid, and DocumentSnapshotListener receives its
        // current state and each later change.
        UserSubcollection.userCollection(user, reference, "Wallet").document(user.getUid()).addSnapshotListener(new DocumentSnapshotListener(this));
    }
    /**
     * Holds one history row's views, looked up once per inflated row so binding does not search
     * the view tree again.
     */
    public class WithdrawViewHolder extends RecyclerView.ViewHolder{
        public TextView dateView;
        public TextView titleView;
        public TextView pointsView;
        public ImageView statusIcon;
        public TextView currencySymbol;
        public CardView statusCard;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.earn_task_act_date);
            titleView = itemView.findViewById(R.id.earn_task_act_title);
            pointsView = itemView.findViewById(R.id.task_activity_point);
            statusIcon =itemView.findViewById(R.id.earn_task_act_image);
            currencySymbol = itemView.findViewById(R.id.act_curr_symbol);
            statusCard = itemView.findViewById(R.id.act_status_card);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, is handled like back.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening starts each time the screen becomes visible and stops in onStop, so Firestore
        // changes reach the list only while it is on screen.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.adapter != null){
            adapter.stopListening();
        }
    }
}
