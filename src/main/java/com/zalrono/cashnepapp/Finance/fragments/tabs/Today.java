/*
 * A fragment that lists the signed-in user's Finance customers whose reminder falls today, later
 * or in the past, chosen by the "pay_type" argument. onCreateView builds the matching query, wraps
 * it in a live FirestoreArray and adapter, binds each Customer row with its balance and colours,
 * and starts listening. onStart and onStop start and stop the adapter so that updates arrive only
 * while the fragment is started. The public adapter is shared with CustomerClickListener, which
 * reads row ids from its snapshots.
 */
package com.zalrono.cashnepapp.Finance.fragments.tabs;

import com.google.firebase.firestore.FieldPath;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.UserSubcollection;

import com.google.firebase.firestore.core.FieldFilter;

import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.R;

import keyset.KeysetHandle;

import models.Customer;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.firebase.auth.FirebaseUser;

public class Today extends Fragment {

    public FirebaseFirestore db;
    public FirebaseUser user;
    public Query query;
    /**
     * Stays null until onCreateView runs, which is why onStart and onStop check it before use.
     */
    public FirestoreRecyclerAdapter<Customer, ReminderViewHolder> adapter;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().currentUser;
        // The fragment needs arguments that carry "pay_type". If the bundle or the key is missing,
        // the first equals call below throws a NullPointerException.
        Bundle bundle = this.mArguments;

        Date today = new Date();
        // Uses the default locale, so the stored reminder_date text must have been written with
        // the same month names for the equality match to hit.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
        // That text does not sort by date, so later and past days compare reminder_day, the same
        // day written year first.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Log.d("TAG", "onCreateView: " +dateFormat.format(today));
        /*pick the customers whose reminder date is today, later or already past*/
        if (bundle.getString("pay_type").equals("today")) {
            query = UserSubcollection.userCollection(user, db.collection("Finance"), "Customers").whereEqualTo("reminder_date", dateFormat.format(today));
        }else if(bundle.getString("pay_type").equals("coming")){
            // Strictly greater, so a reminder due today is not listed as coming. Because the year
            // comes first and the month and day are zero-padded, string order is the same as date
            // order.
            query = UserSubcollection.userCollection(user, db.collection("Finance"), "Customers").whereGreaterThan("reminder_day",dayFormat.format(today));
        }else if(bundle.getString("pay_type").equals("late")){
            // Filters reminder_day strictly below today's string, so a reminder due today does not
            // appear as late either.
            query = UserSubcollection.userCollection(user, db.collection("Finance"), "Customers").whereHelper(FieldPath.of("reminder_day"), FieldFilter.Operator.LESS_THAN, dayFormat.format(today));
        }

        View root = inflater.inflate(R.layout.fragment_today, container, false);
        // EXCLUDE keeps snapshot events that change only metadata from reaching the list.
        FirestoreArray snapshots =
                new FirestoreArray<>(query, com.google.firebase.firestore.MetadataChanges.EXCLUDE, new KeysetHandle(Customer.class));
        com.firebase.ui.firestore.FirestoreRecyclerOptions options = new com.firebase.ui.firestore.FirestoreRecyclerOptions<>(snapshots, null, null);
        adapter = new FirestoreRecyclerAdapter<Customer, ReminderViewHolder>(options) {
            @Override
            public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View rootOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_item_custom_view, parent, false);
                return new ReminderViewHolder(rootOne);
            }

            @Override
            public void onBindViewHolder(ReminderViewHolder holder, int position, Customer model) {
                holder.currencyText.setText("Rs");
                // Worked example: credited 500 and debited 200 show "300.0" in green as To be
                // Paid. String.valueOf of a double is what adds the ".0".
                if (model.total_credited_amount>model.total_debited_amount) {
                    holder.amountText.setText(String.valueOf(model.total_credited_amount-model.total_debited_amount));
                    holder.amountText.setTextColor(Today.this.getResources().getColor(R.color.green2, null));
                    holder.paymentTypeText.setText("To be Paid");
                    holder.currencyText.setTextColor(Today.this.getResources().getColor(R.color.green2, null));
                } else if (model.total_debited_amount>model.total_credited_amount) {
                    holder.amountText.setText("-" + (model.total_debited_amount-model.total_credited_amount));
                    holder.amountText.setTextColor(Today.this.getResources().getColor(R.color.red, null));
                    holder.currencyText.setTextColor(Today.this.getResources().getColor(R.color.red, null));
                    holder.paymentTypeText.setText("To be Collected");
                }else {
                    holder.amountText.setText("0");
                    holder.amountText.setTextColor(Today.this.getResources().getColor(R.color.green2, null));
                    holder.currencyText.setTextColor(Today.this.getResources().getColor(R.color.green2, null));
                    holder.paymentTypeText.setText("");
                }
                holder.personName.setText(model.name);
                holder.personAddress.setText(model.address);
                // The customer at this position is read at bind time, so the row opens the customer
                // it shows even if the list changes before the tap.
                holder.itemView.setOnClickListener(new CustomerClickListener(Today.this, position));
            }
        };
        recyclerView = root.findViewById(R.id.todays_payment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Listening starts as soon as the view is built. onStart then calls startListening again.
        adapter.startListening();

        return root;
    }

    @Override
    public void onStart() {
        // Setting mCalled stands in for calling super, and it satisfies the Fragment's check that
        // the base callback ran.
        mCalled = true;
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void onStop() {
        mCalled = true;
        if (adapter != null) {
            adapter.stopListening();
        }
    }

    /**
     * Looks up each row's text views once per inflated layout, so onBindViewHolder only sets their
     * contents.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder {

        public TextView personName;
        public TextView personAddress;
        public TextView amountText;
        public  TextView paymentTypeText;
        public TextView currencyText;

        public ReminderViewHolder(View rootOne){
            super(rootOne);
            personName = rootOne.findViewById(R.id.fPersonName);
            personAddress = rootOne.findViewById(R.id.fPersonAddress);
            amountText = rootOne.findViewById(R.id.fTransactionAmount);
            paymentTypeText = rootOne.findViewById(R.id.type_of_payment);
            currencyText = rootOne.findViewById(R.id.textView4);
            TextView rDateText = rootOne.findViewById(R.id.reminder_date);
        }
    }
}
