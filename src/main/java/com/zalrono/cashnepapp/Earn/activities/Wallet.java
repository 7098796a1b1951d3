/*
 * Shows a live coin balance and the five newest activity entries of the signed-in user. The
 * balance comes from a snapshot listener on the Wallet document whose id is the user's uid,
 * handled by DocumentSnapshotListener kind 1, which also closes the loading dialog. The list is a
 * WalletActivityAdapter over a Firestore query, and it only gets updates between onStart and
 * onStop.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;
import com.zalrono.cashnepapp.R;

/**
 * The live coin balance and its money value (4 coins to a rupee), the latest activity entries,
 * and the ways to Activities, Referral and Withdraw.
 */
public class Wallet extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public TextView coinText, moneyText;
    public WalletActivityAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        coinText = findViewById(R.id.wallet_coin_balance);
        moneyText = findViewById(R.id.wallet_money_balance);
        // Indexes 0 to 3 tell the four buttons apart inside WalletClickListener.
        findViewById(R.id.wallet_back).setOnClickListener(new WalletClickListener(this, 0));
        findViewById(R.id.wallet_activities).setOnClickListener(new WalletClickListener(this, 1));
        findViewById(R.id.wallet_referral).setOnClickListener(new WalletClickListener(this, 2));
        findViewById(R.id.wallet_withdraw).setOnClickListener(new WalletClickListener(this, 3));

        com.google.firebase.auth.FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        com.google.firebase.firestore.CollectionReference userData = FirebaseFirestore.getInstance().collection("Users");
        userData.document(user.getUid()).collection("Wallet").document(user.getUid()).addSnapshotListener(new DocumentSnapshotListener(this));

        // Newest first by timestamp, at most five entries; orderBy leaves out entries that have no
        // timestamp field.
        Query recent = userData.document(user.getUid()).collection("Activity").orderBy("timestamp", Query.Direction.DESCENDING).limit(5);
        adapter = new WalletActivityAdapter(this, new FirestoreRecyclerOptions.Builder<TaskActivity>()
                .setQuery(recent, MetadataChanges.EXCLUDE, TaskActivity.class).build());
        RecyclerView list = findViewById(R.id.wallet_recent_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter shows nothing until it starts listening.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops updates while the screen is not visible; onStart starts them again.
        adapter.stopListening();
    }
}
