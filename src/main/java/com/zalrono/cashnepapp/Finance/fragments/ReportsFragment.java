/*
 * Lists the signed-in user's finance transactions from Firestore and lets the user narrow them
 * with a bottom sheet of chips. onCreate creates an empty filters map and a default query over the
 * user's Transactions, newest first. Each onResume and each tap on the menu's filter item opens
 * the sheet. FilterCheckedListener writes the chip choices into filters, and dismissing the sheet
 * calls applyFilters. applyFilters rebuilds query from the keys present, puts a new adapter on the
 * list and clears filters for the next sheet. Once an adapter exists, onStart and onStop start and
 * stop its listening.
 */
package com.zalrono.cashnepapp.Finance.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.UserSubcollection;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import models.Transaction;

public class ReportsFragment extends Fragment {

    /**
     * Replaced by applyFilters whenever filters holds any key; an empty map leaves it as it was,
     * so the list then shows the previous or default query.
     */
    public Query query;
    public TextView reportsText;
    public RecyclerView filterList;
    /**
     * Null until the filter sheet is first dismissed, which is why the lifecycle methods check it.
     */
    public FirestoreRecyclerAdapter<Transaction, TransactionViewHolder> adapter;
    public FirebaseUser currentUser;
    public FirebaseFirestore firestore;

    /**
     * Keys written by FilterCheckedListener: "dso" (ASC or DESC), "type" (all, credit or debit),
     * "date" (all, a short date text or "low"), plus start and end bounds for the week or month
     * range. Emptied after every applyFilters run.
     */
    public Map<String, String> filters;

    //chip filter layout
    public Chip allRangeChip;
    public Chip todayChip;
    public Chip yesterdayChip;
    public Chip lastWeekChip;
    public Chip lastMonthChip;
    public Chip dateRangeChip;
    public Chip allTransactionsChip;
    public Chip creditChip;
    public Chip debitChip;
    public Chip ascChip;
    public Chip descChip;
    public Button applyButton;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        firestore = FirebaseFirestore.getInstance();
        // The user is read once here, so every query this fragment builds is for the user who was
        // signed in when it was created.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();



        filters = new HashMap<>();

        CollectionReference financeRef = firestore.collection("Finance");

        // Default order is newest first; the list uses this query only if the sheet is dismissed
        // with no chip choice recorded.
        query = UserSubcollection.userCollection(currentUser, financeRef, "Transactions")
                .orderBy("timestamp", Query.Direction.DESCENDING);
    }

    /**
     * Resumes live updates on an adapter built by an earlier applyFilters; onStop stops them
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(adapter!=null)
            adapter.startListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens a new filter sheet every time the fragment resumes, not only on first display.
        showFilterSheet ();

    }

    @Override
    public void onStop() {
        super.onStop();
        if(adapter!=null)
            adapter.stopListening();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);

        // applyFilters uses both views: reportsText shows the empty-selection message and
        // filterList receives each new adapter.
        reportsText = view.findViewById(R.id.reports_text);
        filterList = view.findViewById(R.id.reports_filter_list);


        return view;
    }

    /**
     * Holds the four text views of one transaction row and serves as the row type of adapter.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder{
        public TextView customerName, note,amount,date;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            customerName = itemView.findViewById(R.id.tx_view_customer_name);
            note = itemView.findViewById(R.id.tx_view_note);
            amount = itemView.findViewById(R.id.tx_view_amount);
            date = itemView.findViewById(R.id.tx_view_date);
        }
    }

    /**
     * Builds a fresh sheet on each call and points every chip field at its views, so the listener
     * always reads the sheet on screen and chip states are not carried over from an earlier sheet.
     */
    public final void showFilterSheet(){

        ArrayList<Integer> filterAttr = new ArrayList<>();

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.layout_bottom_sheet);




        allRangeChip = dialog.findViewById(R.id.reports_all_range);
        todayChip = dialog.findViewById(R.id.reports_today);
        yesterdayChip = dialog.findViewById(R.id.reports_yesterday);
        lastWeekChip = dialog.findViewById(R.id.reports_last_week);
        lastMonthChip = dialog.findViewById(R.id.reports_last_month);
        dateRangeChip = dialog.findViewById(R.id.reports_date_range);

        allTransactionsChip = dialog.findViewById(R.id.reports_trans_all);
        creditChip = dialog.findViewById(R.id.reports_trans_credit);
        debitChip = dialog.findViewById(R.id.reports_trans_debit);

        ascChip = dialog.findViewById(R.id.reports_date_asc);
        descChip = dialog.findViewById(R.id.reports_date_desc);

        applyButton = dialog.findViewById(R.id.reports_apply_btn);

        // One listener instance serves all eleven chips and tells them apart by label.
        FilterCheckedListener filterCheckedListener = new FilterCheckedListener(this);

        allRangeChip.setOnCheckedChangeListener(filterCheckedListener);

        todayChip.setOnCheckedChangeListener(filterCheckedListener);

        yesterdayChip.setOnCheckedChangeListener(filterCheckedListener);
        lastWeekChip.setOnCheckedChangeListener(filterCheckedListener);
        lastMonthChip.setOnCheckedChangeListener(filterCheckedListener);

        dateRangeChip.setOnCheckedChangeListener(filterCheckedListener);

        allTransactionsChip.setOnCheckedChangeListener(filterCheckedListener);
        creditChip.setOnCheckedChangeListener(filterCheckedListener);
        debitChip.setOnCheckedChangeListener(filterCheckedListener);

        ascChip.setOnCheckedChangeListener(filterCheckedListener);
        descChip.setOnCheckedChangeListener(filterCheckedListener);

        // Action code 0 makes Apply dismiss the sheet, and that dismissal triggers applyFilters
        // below.
        applyButton.setOnClickListener(new DialogActionListener(dialog,0));


        dialog.show();

        // Runs on any dismissal of the sheet, not only through Apply, so every dismissal rebuilds
        // the list from the chips that were checked.
        dialog.setOnDismissListener(dialogInterface -> applyFilters(this, dialogInterface));
    }

    // Rebuilds the transactions query from the selected chips and shows the result
    public static void applyFilters(ReportsFragment fragment, DialogInterface dialogInterface) {
        Map<String, String> filters = fragment.filters;
        // With an empty map the query is left as it was, and the adapter below is still rebuilt
        // with it.
        if (filters.size() != 0) {
            fragment.reportsText.setText("");
            // Branches go from the most keys to the fewest, so each later branch sees only
            // combinations the earlier ones did not take; the type-only branch, for example, never
            // has "date" or "dso".
            if (filters.containsKey("dso") && filters.containsKey("type") && filters.containsKey("date")) {
                Query filtered;
                if (filters.get("type").equals("all") && filters.get("date").equals("all")) {
                    Log.d("TAG", "onDismiss: " + filters.toString());
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions");
                } else if (filters.containsKey("start_of_week")) {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                            .whereGreaterThanOrEqualTo("day", filters.get("start_of_week"))
                            .whereLessThanOrEqualTo("day", filters.get("end_of_week"));
                    filtered = whereChosen(filtered, "type", filters.get("type"));
                } else if (filters.containsKey("start_of_month")) {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                            .whereGreaterThanOrEqualTo("day", filters.get("start_of_month"))
                            .whereLessThanOrEqualTo("day", filters.get("end_of_month"));
                    filtered = whereChosen(filtered, "type", filters.get("type"));
                } else {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = whereChosen(UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions"),
                            "date", filters.get("date"));
                    filtered = whereChosen(filtered, "type", filters.get("type"));
                }
                // Only branches that have "dso" add an explicit order; the type-and-date branch
                // below adds none.
                fragment.query = filtered.orderBy("timestamp",
                        filters.get("dso").equals("ASC") ? Query.Direction.ASCENDING : Query.Direction.DESCENDING);
            } else if (filters.containsKey("type") && filters.containsKey("date")) {
                Query filtered;
                if (filters.containsKey("start_of_week")) {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                            .whereGreaterThanOrEqualTo("day", filters.get("start_of_week"))
                            .whereLessThanOrEqualTo("day", filters.get("end_of_week"));
                } else if (filters.containsKey("start_of_month")) {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                            .whereGreaterThanOrEqualTo("day", filters.get("start_of_month"))
                            .whereLessThanOrEqualTo("day", filters.get("end_of_month"));
                } else {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = whereChosen(UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions"),
                            "date", filters.get("date"));
                }
                // The type condition is added after the date condition, whichever date form was
                // chosen; type "all" adds none.
                fragment.query = whereChosen(filtered, "type", filters.get("type"));
                Log.d("TAG", "onDismiss: " + filters.toString());
            } else if (filters.containsKey("dso") && filters.containsKey("date")) {
                Query filtered;
                if (filters.containsKey("start_of_week")) {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                            .whereGreaterThanOrEqualTo("day", filters.get("start_of_week"))
                            .whereLessThanOrEqualTo("day", filters.get("end_of_week"));
                } else if (filters.containsKey("start_of_month")) {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                            .whereGreaterThanOrEqualTo("day", filters.get("start_of_month"))
                            .whereLessThanOrEqualTo("day", filters.get("end_of_month"));
                } else {
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    filtered = whereChosen(UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions"),
                            "date", filters.get("date"));
                }
                fragment.query = filtered.orderBy("timestamp",
                        filters.get("dso").equals("ASC") ? Query.Direction.ASCENDING : Query.Direction.DESCENDING);
                Log.d("TAG", "onDismiss: " + filters.toString());
            } else if (filters.containsKey("dso") && filters.containsKey("type")) {
                CollectionReference financeRef = fragment.firestore.collection("Finance");
                Query filtered = whereChosen(UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions"),
                        "type", filters.get("type"));
                fragment.query = filtered.orderBy("timestamp",
                        filters.get("dso").equals("ASC") ? Query.Direction.ASCENDING : Query.Direction.DESCENDING);
            } else if (filters.containsKey("dso")) {
                Log.d("TAG", "Only DSO Selected: " + filters.toString());
                CollectionReference financeRef = fragment.firestore.collection("Finance");
                Query filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions");
                fragment.query = filtered.orderBy("timestamp",
                        filters.get("dso").equals("ASC") ? Query.Direction.ASCENDING : Query.Direction.DESCENDING);
            } else if (filters.containsKey("type")) {
                // "date" and "dso" are both absent here, so selectedDate is null and only type
                // decides. Credit matches "credit", debit matches "debit", and "all" falls to an
                // unfiltered list that is newest first because "ASC".equals(null) is false.
                String selectedDate = filters.get("date");
                if (!filters.get("type").equals("all") || (selectedDate != null && !selectedDate.equals("all"))) {
                    Log.d("TAG", "Only Type Selected: " + filters.toString());
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    fragment.query = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                            .whereEqualTo("type", filters.get("type").equals("credit") ? "credit" : "debit");
                } else {
                    Log.d("TAG", "onDismiss: " + filters.toString());
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    Query filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions");
                    fragment.query = filtered.orderBy("timestamp",
                            "ASC".equals(filters.get("dso")) ? Query.Direction.ASCENDING : Query.Direction.DESCENDING);
                }
            } else if (filters.containsKey("date")) {
                // Only "date" is present, so no type condition and no order are added; week and
                // month use a strict lower bound on "day" alone, so the start day itself is left
                // out.
                Log.d("TAG", "Only Date Selected: " + filters.toString());
                if (!filters.get("date").equals("all")) {
                    if (filters.containsKey("start_of_week")) {
                        CollectionReference financeRef = fragment.firestore.collection("Finance");
                        fragment.query = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                                .whereGreaterThan("day", filters.get("start_of_week"));
                    } else if (filters.containsKey("start_of_month")) {
                        CollectionReference financeRef = fragment.firestore.collection("Finance");
                        fragment.query = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                                .whereGreaterThan("day", filters.get("start_of_month"));
                    } else {
                        CollectionReference financeRef = fragment.firestore.collection("Finance");
                        fragment.query = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions")
                                .whereEqualTo("date", filters.get("date"));
                    }
                } else {
                    Log.d("TAG", "onDismiss: " + filters.toString());
                    CollectionReference financeRef = fragment.firestore.collection("Finance");
                    Query filtered = UserSubcollection.userCollection(fragment.currentUser, financeRef, "Transactions");
                    fragment.query = filtered.orderBy("timestamp",
                            "ASC".equals(filters.get("dso")) ? Query.Direction.ASCENDING : Query.Direction.DESCENDING);
                }
            }
        } else {
            fragment.reportsText.setText("Nothing found or No Parameter Selected");
        }

        Query currentQuery = fragment.query;
        if (currentQuery != null) {
            FirestoreRecyclerOptions<Transaction> options = new FirestoreRecyclerOptions.Builder<Transaction>()
                    .setQuery(currentQuery, Transaction.class)
                    .build();
            // A new adapter replaces the old one, which stops listening, on each dismissal. Its
            // listening is started here, because onStart has already run by this point.
            if (fragment.adapter != null) {
                fragment.adapter.stopListening();
            }
            fragment.adapter = new ReportsAdapter(fragment, options);

            fragment.filterList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            fragment.filterList.setAdapter(fragment.adapter);
            fragment.adapter.startListening();
        }
        // Clearing here means the next sheet starts with no keys, matching its freshly created
        // chips.
        fragment.filters.clear();
    }

    // A chip value of "all" (type or date) adds no condition on its field.
    static Query whereChosen(Query query, String field, String value) {
        // value must be non-null; each call passes a "type" or "date" value whose key was checked
        // just before.
        return value.equals("all") ? query : query.whereEqualTo(field, value);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_reminder_filter, menu);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The filter item opens a new sheet here as well; returning false still lets other
        // handlers see the item.
        if(item.getItemId() == R.id.filters){
            showFilterSheet();
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Expects all three items to be in the menu; findItem returns null for a missing id, and
        // setVisible would then throw.
        MenuItem editStore=menu.findItem(R.id.fEdit_store);
        MenuItem selectStore=menu.findItem(R.id.fSelect_stores);
        MenuItem addContact=menu.findItem(R.id.add_contact_item);
        addContact.setVisible(false);
        editStore.setVisible(false);
        selectStore.setVisible(false);
    }



}
