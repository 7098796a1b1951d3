/*
 * Edit screen for a received-money transaction. It reads the customer id from the cid extra and
 * the transaction id from the tx_id extra. It then attaches two MoneyReceivedSnapshotListener
 * instances under the user's Finance collections, case 0 on the customer document and case 1 on
 * the transaction document. The amount watcher rewrites the toolbar title once customer is set.
 * Save and the bill card use EditReceivedClickListener cases 0 and 1, while delete and the date
 * field use ActionClickListener. The public fields hold the screen state these helpers are given,
 * such as billUri from the bill picker.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zalrono.cashnepapp.R;

import app.callbacks.UserSubcollection;
import models.Customer;
import models.Transaction;

public class EditMoneyReceived extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_money_taken);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading Bill");

        firestore = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().currentUser;
        imageUploader = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();

        // Both extras are used as document ids below, so the caller must supply them before any
        // listener can attach.
        customerId = getIntent().getStringExtra("cid");
        transactionId = getIntent().getStringExtra("tx_id");

        com.google.firebase.firestore.CollectionReference collection = firestore.collection("Finance");

        // The registration is kept so onDestroy can detach it. Case 1 below handles the
        // transaction document.
        customerListener = UserSubcollection.userCollection(currentUser, collection, "Customers")
                .document(customerId)
                .addSnapshotListener(new MoneyReceivedSnapshotListener(this, 0));

        com.google.firebase.firestore.CollectionReference financeRef = firestore.collection("Finance");

        // txDocument is shared by the case 1 listener and the delete button, so both act on the
        // same transaction.
        com.google.firebase.firestore.DocumentReference txDocument = UserSubcollection.userCollection(currentUser, financeRef, "Transactions").document(transactionId);
        transactionListener = txDocument.addSnapshotListener(new MoneyReceivedSnapshotListener(this, 1));

        amountField = findViewById(R.id.edit_cd_receive_amount);
        dateField = findViewById(R.id.edit_cd_amount_receive_date);
        noteField = findViewById(R.id.edit_cd_money_receive_note);
        addBillsCard = findViewById(R.id.edit_cd_add_bills_receive);
        billImage = findViewById(R.id.edit_taken_bill);
        saveButton = findViewById(R.id.edit_cd_save_receive_data);
        deleteButton = findViewById(R.id.delete_taken_tx_btn);

        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deletions update the title too. The title only changes once customer has been
                // set.
                if (customer != null)
                    getSupportActionBar().setTitle("You Received ₹" + s + " to " + customer.name);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Case 0 is bound to save. Case 1 of the same listener class is bound to the bill card
        // further down.
        saveButton.setOnClickListener(new EditReceivedClickListener(this, 0));

        deleteButton.setOnClickListener(new ActionClickListener(this, txDocument));


        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
        // titleTextResId of 0 means no string resource, so the titleText string is what the picker
        // shows.
        builder.titleText = "Select Payback Date: ";
        builder.titleTextResId = DEFAULT_VALUE;
        final MaterialDatePicker datePicker = builder.build();

        // The same picker instance is reused on every click of the date field.
        dateField.setOnClickListener(new ActionClickListener(this, datePicker));
        DatePickedListener datePickedListener = new DatePickedListener(this, datePicker);
        // DatePickedListener runs only when the user confirms with the positive button. Dismissing
        // the picker leaves dateField unchanged.
        datePicker.onPositiveButtonClickListeners.add(datePickedListener);

        addBillsCard.setOnClickListener(new EditReceivedClickListener(this, 1));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //toolbar back button clicked
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The snapshot listeners hold this screen, so they are removed with it.
        customerListener.remove();
        transactionListener.remove();
    }

    public ProgressDialog progressDialog;
    public CardView addBillsCard;
    public ImageView billImage;
    public com.google.firebase.storage.StorageReference imageUploader;
    public Uri billUri;
    /**
     * Passed as titleTextResId. Zero stands for no resource, so the literal title text is used.
     */
    public static final int DEFAULT_VALUE = 0;

    public FirebaseFirestore firestore;
    public com.google.firebase.auth.FirebaseUser currentUser;
    public String customerId;

    public Button saveButton, deleteButton;
    /**
     * GetContent returns the picked Uri, or null when the pick is cancelled. Either value is shown
     * in billImage and kept in billUri.
     */
    public androidx.activity.result.ActivityResultLauncher<String> billPicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new androidx.activity.result.ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            Uri uri = (Uri) o;
            billImage.setImageURI(uri);
            billUri = uri;
        }
    });
    public EditText noteField, amountField, dateField;
    public Customer customer;
    public Transaction transactionData;
    public String transactionId;
    public ListenerRegistration customerListener, transactionListener;
}
