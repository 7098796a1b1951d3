/*
 * Shows one customer's ledger: live contact details, the customer's transactions newest first,
 * buttons that start recording money taken or given, and a due-date picker that writes a reminder
 * onto the customer document. Everything is built in onCreate from the "customer_id" extra. Two
 * snapshot listeners, one on the customer document and one on the customer's transactions, run
 * from creation until onDestroy. The list adapter listens only between onStart and onStop. The
 * helper listener classes receive this activity and a mode number. The home button opens a fresh
 * dashboard instead of going back.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.Finance.DatabaseHelper;
import com.zalrono.cashnepapp.Finance.FinanceDashboard;
import com.zalrono.cashnepapp.R;

import models.Transaction;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class CustomerDetails extends AppCompatActivity {

    public Button moneyTakenButton,moneyGivenButton;
    public String customerId;
    public FirebaseFirestore firestore;
    @Nullable
    public FirebaseUser currentUser;
    public TextView dueDateText,amountText;
    public TextView phoneText,addressText;
    public ImageView whatsappImage;
    /**
     * Points to Finance/{uid}/Customers/{customerId}; the date handler below rebuilds the same
     * path.
     */
    public DocumentReference customerDoc;
    public CardView cardAmount;
    public ListenerRegistration customerListener, amountListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        setSupportActionBar(findViewById(R.id.toolbar3));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firestore = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        new DatabaseHelper(this);
        amountText = findViewById(R.id.cd_amount);
        cardAmount = findViewById(R.id.cd_amount_card);
        // This id keys both the customer document and the transaction filters below.
        customerId = getIntent().getStringExtra("customer_id");

        phoneText = findViewById(R.id.cd_phone);
        addressText = findViewById(R.id.cd_address);
        TextView balance = findViewById(R.id.cd_amount_date);
        TextView currencySymbol = findViewById(R.id.cd_currency_symbol);

        whatsappImage = findViewById(R.id.cd_whatsapp);
        ImageView messageimg = findViewById(R.id.cd_message);
        ImageView callimg = findViewById(R.id.cd_call);
        ImageView reportimg = findViewById(R.id.cd_download_report);
        dueDateText = findViewById(R.id.cd_due_date);
        moneyGivenButton = findViewById(R.id.cd_money_given_btn);
        moneyTakenButton = findViewById(R.id.cd_money_taken_btn);

        whatsappImage.setOnClickListener(v -> {
        });

        customerDoc = firestore.collection("Finance").document(currentUser.getUid()).collection("Customers")
                .document(customerId);

        // Mode 0 of CustomerSnapshotListener is attached to the customer document. The
        // registration is kept so that onDestroy can remove it.
        customerListener = customerDoc.addSnapshotListener(new CustomerSnapshotListener(this,0));


        // The same listener class serves both buttons: mode 0 on the money-taken button and mode 1
        // on the money-given button.
        moneyTakenButton.setOnClickListener(new TransactionLaunchListener(this,0));

        moneyGivenButton.setOnClickListener(new TransactionLaunchListener(this,1));


        // An equality filter on customer_id combined with a descending order on timestamp lists
        // the newest first. Firestore needs a composite index on these two fields for this query,
        // and documents that lack a timestamp field are left out of an ordered result.
        Query transactionQuery = firestore.collection("Finance").document(currentUser.getUid()).collection("Transactions")
                .whereEqualTo("customer_id",customerId)
                .orderBy("timestamp", Query.Direction.DESCENDING);

        // With MetadataChanges.EXCLUDE, the list updates only when the data changes, not when
        // pending-write or cache flags change.
        FirestoreRecyclerOptions<Transaction> transactionOptions = new FirestoreRecyclerOptions.Builder<Transaction>()
                .setQuery(transactionQuery,MetadataChanges.EXCLUDE, Transaction.class)
                .build();

        // An anonymous subclass of TransactionAdapter, so each row's click listener can reach this
        // activity through customerDetails. It must be assigned here, before onStart calls
        // startListening on it.
        adapter = new TransactionHolder.TransactionAdapter(this, transactionOptions) {
            @NonNull
            @Override
            public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row is inflated without attaching it to the parent, because RecyclerView
                // attaches it itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_details_reminder_view,parent,false);
                return new TransactionViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull TransactionViewHolder transactionViewHolder,
                                            int position,
                                            @NonNull Transaction transaction) {
                transactionViewHolder.dateLabel.setText(transaction.date);
                transactionViewHolder.noteLabel.setText(transaction.note);
                transactionViewHolder.timeLabel.setText(transaction.time);

                // A debit of 500 shows as "Rs -500" in red, and a credit of 500 shows as "Rs 500"
                // in green. The two checks are separate ifs, but one string cannot equal both
                // values, so at most one branch runs.
                if(transaction.type.equals("debit")){
                    transactionViewHolder.amountLabel.setText("Rs -"+transaction.amount);
                    transactionViewHolder.amountLabel.setTextColor(transactionViewHolder.itemView.getContext().getResources().getColor(R.color.red,null));
                }if(transaction.type.equals("credit")) {
                    transactionViewHolder.amountLabel.setTextColor(transactionViewHolder.itemView.getContext().getResources().getColor(R.color.green1,null));
                    transactionViewHolder.amountLabel.setText("Rs "+transaction.amount);
                }
                // A new listener is set on every bind because a holder is reused for other
                // transactions. The position passed is the one at bind time.
                transactionViewHolder.itemView.setOnClickListener(new TransactionRowClickListener(this,transaction,position));

            }
        };
        transactionList = findViewById(R.id.customer_details_trans_list);
        // The layout is vertical and not reversed, so the order on screen is the newest-first
        // order of the query.
        transactionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        transactionList.setAdapter(adapter);

        // This is the same filter without ordering, watched by mode 1 until this screen is
        // destroyed. It sees every transaction of this customer, independent of the adapter's
        // lifecycle.
        Query amountQuery = firestore.collection("Finance").document(currentUser.getUid()).collection("Transactions")
                .whereEqualTo("customer_id",customerId);

        amountListener = amountQuery.addSnapshotListener(MetadataChanges.EXCLUDE,new CustomerSnapshotListener(this,1));

        // The picker is built once and reused for every tap on the due-date text.
        MaterialDatePicker.Builder<Long> dateBuilder = MaterialDatePicker.Builder.datePicker();
        dateBuilder.setTitleText("Select Payback Date: ");
        MaterialDatePicker<Long> dateP =
                dateBuilder.build();
        // The picker is handed to ActionClickListener, which receives it together with this
        // activity.
        dueDateText.setOnClickListener(new ActionClickListener(this,dateP));

        MaterialPickerOnPositiveButtonClickListener<Long> onPositiveDateListener = new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // Stores the picker's formatted header text, and in reminder_day the picked (UTC) day
                // written year first, which sorts by date for the reminder tabs. The update fails
                // if the customer document does not exist.
                dueDateText.setText(dateP.getHeaderText());
                DocumentReference customerRef = firestore.collection("Finance").document(currentUser.getUid()).collection("Customers")
                        .document(customerId);
                // The picker's selection is the picked day at midnight UTC, so formatting in UTC
                // keeps the same calendar day. A local zone west of UTC would print the previous
                // day.
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Both fields are written in one update call, and the customer's other fields are
                // left unchanged.
                customerRef.update("reminder_date",dateP.getHeaderText(), "reminder_day", dayFormat.format(selection));
            }
        };
        dateP.addOnPositiveButtonClickListener(onPositiveDateListener);

    }

    /**
     * Null until onCreate assigns it; onStop checks for null, and onStart relies on onCreate
     * having run first.
     */
    public FirestoreRecyclerAdapter<Transaction, TransactionViewHolder> adapter;
    public RecyclerView transactionList;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies cd_edit_item, which is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_edit_customer_details,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // Home starts the dashboard and finishes this screen rather than popping back to
            // whatever opened it.
            startActivity(new Intent(this,FinanceDashboard.class));
            finish();
        }
        if(item.getItemId() == R.id.cd_edit_item){
            // EditCustomer is sent the same "customer_id" extra key that this screen reads.
            Intent i = new Intent(this,EditCustomer.class);
            i.putExtra("customer_id",customerId);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopListening in onStop, so the list receives no query updates while the
        // screen is hidden.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(adapter != null){
            adapter.stopListening();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The snapshot listeners hold this screen, so they are removed with it.
        customerListener.remove();
        amountListener.remove();
    }

    /**
     * An inner (non-static) class, so every holder keeps a reference to this activity. It looks up
     * a row's four text views once when the row is inflated, so that binding does not search the
     * view tree.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder{
        public TextView dateLabel;
        public TextView amountLabel;
        public TextView noteLabel;
        public TextView timeLabel;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            // cd_amount_date is looked up inside the row, not in the activity layout where the
            // same id also appears.
            this.dateLabel = itemView.findViewById(R.id.cd_amount_date);
            this.amountLabel = itemView.findViewById(R.id.cd_amount_number);
            this.noteLabel = itemView.findViewById(R.id.cd_transaction_note);
            this.timeLabel = itemView.findViewById(R.id.cd_amount_time);
        }
    }

    /** Names the transaction list's adapter, so that a row's TransactionRowClickListener reaches this screen. */
    public static final class TransactionHolder {
        /**
         * Abstract, so each subclass supplies onCreateViewHolder and onBindViewHolder, as the one
         * in onCreate does. The activity reference is final and set once in the constructor.
         */
        public abstract static class TransactionAdapter extends FirestoreRecyclerAdapter<Transaction, TransactionViewHolder> {
            public final CustomerDetails customerDetails;

            public TransactionAdapter(CustomerDetails customerDetails, FirestoreRecyclerOptions<Transaction> options) {
                super(options);
                this.customerDetails = customerDetails;
            }
        }
    }

}
