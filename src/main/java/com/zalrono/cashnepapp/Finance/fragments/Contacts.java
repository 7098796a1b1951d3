/*
 * Shows the customers of one store as a live list, reports the store's name to the host activity,
 * and shows running totals of what is owed both ways. The store id comes from the fragment
 * arguments in onCreate. onCreateView attaches a snapshot listener on the store's account document
 * and builds a FirestoreRecyclerAdapter over the store's customers, newest first. It also adds a
 * second snapshot listener on the same query, which sums the totals into three text views. Tapping
 * a row opens CustomerDetails for that customer. The adapter is started in onCreateView and
 * onStart and stopped in onStop; both snapshot listeners live until onDestroyView.
 */
package com.zalrono.cashnepapp.Finance.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseUser;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.android.material.datepicker.LayoutInflaterOutline;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.R;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.ListenerRegistration;
import models.Customer;
import keyset.KeysetHandle;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.firebase.ui.firestore.FirestoreArray;

public class Contacts extends Fragment {

    /**
     * Built anew in each onCreateView and null until then, which onStart and onStop check.
     */
    public FirestoreRecyclerAdapter<Customer, CustomerViewHolder> adapter;
    /**
     * The attached activity, set in onAttach and cleared in onDetach; the account-name listener is
     * added only while it is set.
     */
    public OnContactSelectedListener listener;
    public FirebaseFirestore firestore;
    public FirebaseUser user;
    public String storeId;
    public TextView toCollectedAmountView, toBePaidAmountView, netAmountView;
    public RecyclerView customerList;
    // The view's two snapshot listeners, removed in onDestroyView.
    public ListenerRegistration accountRegistration, totalsRegistration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with a "store_id" argument; it scopes both the account
        // document and the customer query.
        storeId = mArguments.getString("store_id");
        Log.d("TAG", "Contacts: Selected Store id: " + storeId);
        firestore = FirebaseFirestore.getInstance();
        // Every Firestore path below starts at Finance/<this user's uid>, so a signed-in user is
        // needed by the time the view is made.
        user = FirebaseAuth.getInstance().currentUser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);

        // The account listener is added only when there is a host listener, so accountRegistration
        // may stay null, which onDestroyView checks.
        if (listener != null) {
            CollectionReference accountsRef = firestore.collection("Finance")
                    .document(user.getUid())
                    .collection("Accounts");
            accountRegistration = accountsRef.document(storeId).addSnapshotListener(new ContactsSnapshotListener(this, 0));
        }

        CollectionReference ref = firestore.collection("Finance")
                .document(user.getUid())
                .collection("Customers");
        // This one query feeds both the list and the totals listener, so both cover the same
        // customers of this store.
        Query query = ref.whereEqualTo("store_id", storeId).orderBy("timestamp", Query.Direction.DESCENDING);
        KeysetHandle parser = new KeysetHandle(Customer.class);
        // Metadata-only changes are excluded, so the list updates on data changes and not on
        // pending-write state.
        FirestoreArray snapshots = new FirestoreArray<>(query, MetadataChanges.EXCLUDE, parser);
        FirestoreRecyclerOptions options = new FirestoreRecyclerOptions<>(snapshots, null, null);
        adapter = new FirestoreRecyclerAdapter<Customer, CustomerViewHolder>(options) {
            @Override
            public CustomerViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
                View view = LayoutInflaterOutline.inflate(group, R.layout.customer_list_custom_view, group, false);
                return new CustomerViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position, @NonNull Customer customer) {
                // The row shows the larger side minus the smaller. Credited 500 and debited 200
                // shows "300" in green as To be Paid; credited 200 and debited 500 shows "-300" in
                // red as To be Collected; equal totals show "0" with no label.
                double creditedAmount = customer.total_credited_amount;
                double debitedAmount = customer.total_debited_amount;
                if (creditedAmount > debitedAmount) {
                    holder.amountText.setText(String.valueOf(creditedAmount - debitedAmount));
                    holder.amountText.setTextColor(Contacts.this.getResources().getColor(R.color.green2, null));
                    holder.amountLabelText.setTextColor(Contacts.this.getResources().getColor(R.color.green2, null));
                    holder.typeText.setText("To be Paid");
                } else if (debitedAmount > creditedAmount) {
                    holder.amountText.setText("-" + (debitedAmount - creditedAmount));
                    holder.amountText.setTextColor(Contacts.this.getResources().getColor(R.color.red, null));
                    holder.amountLabelText.setTextColor(Contacts.this.getResources().getColor(R.color.red, null));
                    holder.typeText.setText("To be Collected");
                } else {
                    holder.amountText.setText("0");
                    holder.amountText.setTextColor(Contacts.this.getResources().getColor(R.color.green2, null));
                    holder.amountLabelText.setTextColor(Contacts.this.getResources().getColor(R.color.green2, null));
                    holder.typeText.setText("");
                }
                holder.nameText.setText(customer.name);
                holder.addressText.setText(customer.address);

                // The listener gets this adapter and the bound position, and reads the customer
                // document's id from them at once, for the click.
                holder.itemView.setOnClickListener(new CustomerClickListener(this, position));

            }
        };

        toCollectedAmountView = view.findViewById(R.id.ct_to_collected_amount);
        toBePaidAmountView = view.findViewById(R.id.ct_to_be_paid_amount);
        netAmountView = view.findViewById(R.id.customer_net_amount);
        CardView netCard = view.findViewById(R.id.net_card_view);
        customerList = view.findViewById(R.id.transaction_list);
        customerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerList.setAdapter(adapter);
        adapter.startListening();


        // The totals are recomputed from the full query result on every change, not from the
        // adapter's rows.
        totalsRegistration = query.addSnapshotListener(MetadataChanges.EXCLUDE,new ContactsSnapshotListener(this,1));
        return view;
    }

    @Override
    public void onDestroyView() {
        mCalled = true;
        // onCreateView adds both listeners again for a new view.
        if (accountRegistration != null) {
            accountRegistration.remove();
        }
        totalsRegistration.remove();
    }

    @Override
    public void onDetach() {
        mCalled = true;
        // Clearing the listener keeps the account snapshot listener from calling into a detached
        // activity.
        listener = null;
    }

    @Override
    public void onStart() {
        mCalled = true;
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void onPause() {
        mCalled = true;
    }

    @Override
    public void onStop() {
        mCalled = true;
        if (adapter != null) {
            adapter.stopListening();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnContactSelectedListener; any other host fails
            // here with a ClassCastException carrying the context's description.
            listener = (OnContactSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnContactSelectedListener {
        /**
         * Receives the store's name from the account document each time that document changes.
         */
        void onContactSelected(String storeName);
    }

    /**
     * Holds the five text views of one customer row, looked up once when the row view is created.
     */
    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, addressText, amountText, typeText, amountLabelText;

        public CustomerViewHolder(@NonNull View customView) {
            super(customView);
            nameText = customView.findViewById(R.id.fPersonName);
            addressText = customView.findViewById(R.id.fPersonAddress);
            amountText = customView.findViewById(R.id.fTransactionAmount);
            typeText = customView.findViewById(R.id.type_of_payment);
            amountLabelText = customView.findViewById(R.id.textView4);
        }
    }
}
