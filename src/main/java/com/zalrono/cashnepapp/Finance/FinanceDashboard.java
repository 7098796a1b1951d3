/*
 * Runs the finance home screen around one chosen store. On creation it reads the saved store id
 * from shared preferences and builds a bottom sheet that lists the user's stores through a live
 * Firestore adapter. If a store id is saved it shows that store's contacts, and if not it opens
 * the sheet. Tapping a store row saves its id and restarts the activity, so every part of the
 * screen is rebuilt for the new store. The bottom navigation and the options menu switch fragments
 * or start the add and edit screens, all keyed by the same selected store id.
 */
package com.zalrono.cashnepapp.Finance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.UserSubcollection;

import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zalrono.cashnepapp.Finance.activities.AddCustomer;
import com.zalrono.cashnepapp.Finance.activities.AddStore;
import com.zalrono.cashnepapp.Finance.activities.UpdateStore;
import com.zalrono.cashnepapp.Finance.fragments.Contacts;
import com.zalrono.cashnepapp.R;

import androidx.appcompat.app.AppCompatActivity;
import keyset.KeysetHandle;

import models.Store;

import com.google.firebase.auth.FirebaseUser;

public class FinanceDashboard extends AppCompatActivity implements Contacts.OnContactSelectedListener {
    public ChipNavigationBar navigationBar;
    public FirebaseFirestore db;
    /**
     * Static, and set once per onCreate from the store_id preference; an empty value means no
     * store has been picked yet.
     */
    public static String selectedStoreId;
   public FirestoreRecyclerAdapter<Store,StoreViewHolder> adapter;
    public com.google.android.material.bottomsheet.BottomSheetDialog storeSheet;
    public FirebaseUser currentUser;
    public SharedPreferences prefs ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_dashboard);

        // Set the `Toolbar` as the app bar for the activity
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.finance_toolbar);
        setSupportActionBar(toolbar);

        db = FirebaseFirestore.getInstance();
        FirebaseAuth fAuth  = FirebaseAuth.getInstance();
        currentUser = fAuth.currentUser;
        prefs =getSharedPreferences("selected_store_id", MODE_PRIVATE);
        selectedStoreId = prefs.getString("store_id", "");

        com.google.firebase.firestore.CollectionReference financeRef =db.collection("Finance");
        // The store list query is built from the signed-in user together with the Finance
        // collection and the Accounts name.
        com.google.firebase.firestore.CollectionReference storesRef= UserSubcollection.userCollection(currentUser,financeRef,"Accounts");

        // Excluding metadata changes means the list updates only when document data changes, not
        // when only the pending-write or cache state changes.
        MetadataChanges snapshotOptions=  MetadataChanges.EXCLUDE;
        KeysetHandle parser = new KeysetHandle(Store.class);
        FirestoreArray snapshots =new FirestoreArray<Store>(storesRef,snapshotOptions,parser);
        com.firebase.ui.firestore.FirestoreRecyclerOptions options =new com.firebase.ui.firestore.FirestoreRecyclerOptions(snapshots,null,null);

        // Nothing is fetched until startListening runs in onStart; from then on the adapter keeps
        // its rows in step with the live Firestore snapshots.
        adapter = new FirestoreRecyclerAdapter<Store, StoreViewHolder>(options) {
            @Override
            public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.store_list_view, parent, false);
                return new StoreViewHolder(v);
            }

            @Override
            public void onBindViewHolder(FinanceDashboard.StoreViewHolder holder, int position, Store store) {
                holder.storeName.setText(store.name);
                holder.storeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_storefront_24,null));

                // The saved id is read from preferences on every bind rather than from the static
                // field and compared with the document id at this position. Only the saved store's
                // row gets the check mark; every other row shows an arrow.
                if(prefs.getString("store_id","").equals(adapter.mSnapshots.getSnapshot(position).getId())){
                    holder.checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.check,null));
                }
                else {
                    holder.checkIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_navigate_next_24, null));
                }
                // A new listener per bind captures this row's store; a click saves that store and
                // restarts the dashboard.
                holder.itemView.setOnClickListener(new StoreClickListener(FinanceDashboard.this,adapter,position));
            }
        };

        // The sheet is built once per activity instance and reused each time it is shown, whether
        // from the menu or from loadContacts.
        storeSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        storeSheet.setContentView(R.layout.layout_bs_store_list);

        RecyclerView recyclerView =storeSheet.findViewById(R.id.bs_all_khata_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(storeSheet.getContext()));
        recyclerView.setAdapter(adapter);
        Button addkhata =storeSheet.findViewById(R.id.bs_add_new_khata);
        addkhata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AddStore.class);
                startActivity(intent);
            }
        });

        // When the sheet closes with no store saved, the listener shows a short reminder toast.
        storeSheet.setOnDismissListener(new StoreSheetDismissListener(this));
        // Navigation Items.
        navigationBar = findViewById(R.id.financeBottomNav);
        // Set Default Items Selected
        navigationBar.setItemSelected(R.id.fContacts_item, true,true);
        // Load Contact List.
        loadContacts();

        // The listener is attached after the default contacts selection and the direct
        // loadContacts call, so it does not react to that first selection.
        navigationBar.setOnItemSelectedListener(new NavItemListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_finance_context, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each menu id is checked in its own if. The add-contact and edit-store screens receive
     * selectedStoreId as the selected_store extra, and that value is empty when no store has been
     * chosen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(item.getItemId()== R.id.fSelect_stores){
           storeSheet.show();
        }

        ////////// Add Contact ////////
        if(item.getItemId()== R.id.add_contact_item){
            Intent intent = new Intent(getApplicationContext(), AddCustomer.class);
            intent.putExtra("selected_store", selectedStoreId);
            startActivity(intent);
        }
        ////////// Edit Store ///////
        if(item.getItemId()== R.id.fEdit_store){
            Intent intent = new Intent(getApplicationContext(), UpdateStore.class);
            intent.putExtra("selected_store", selectedStoreId);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the contacts fragment for the saved store, passing its id as the store_id argument.
     * When the id is empty it opens the store sheet instead, so the user must pick a store first.
     */
    public void loadContacts() {
        // Have: store id
        if(!selectedStoreId.isEmpty()){

            Bundle bundle = new Bundle();
            bundle.putString("store_id", selectedStoreId);

            Fragment fragment = new Contacts();
            fragment.setArguments(bundle);
            showFragment(fragment);
        }
        else {
            storeSheet.show();
        }
    }

    /**
     * Public so that NavItemListener can swap fragments; it replaces the content of fragment_frame
     * and commits at once.
     */
    public void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        fragmentTransaction.replace(R.id.fragment_frame, fragment);
        fragmentTransaction.commit();

    }
    @Override
    public void onPause() {
        super.onPause();
        // Closing the sheet when the activity pauses keeps it from staying open over a paused
        // screen; dismissing a sheet that is showing also runs the dismiss listener's empty-store
        // check.
        storeSheet.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the Firestore listener that fills the store list; onStop stops it, so no updates
        // arrive while the screen is hidden.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(adapter != null){
            adapter.stopListening();
        }
    }
    /**
     * An inner, non-static holder, so each instance is tied to the dashboard. It caches the name,
     * check icon and store image views of one store_list_view row.
     */
    public class StoreViewHolder extends RecyclerView.ViewHolder{
        public TextView storeName;
        public ImageView checkIcon,storeImage;

        public StoreViewHolder(View itemView) {
            super(itemView);
            storeName = itemView.findViewById(R.id.bs_store_name);
            checkIcon =itemView.findViewById(R.id.check_not_check_image);
            storeImage= itemView.findViewById(R.id.store_image);
        }
    }

    @Override
    public void onContactSelected(String storeName) {
        getSupportActionBar().setTitle(storeName);
    }
}
