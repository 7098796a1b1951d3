/*
 * Edits or deletes one money-given transaction, identified by the "tx_id" extra, for the customer
 * named by "cid". MoneyGivenSnapshotListener watches the customer document in mode 0 and the
 * transaction document in mode 1, and both run from onCreate until onDestroy. The toolbar title is
 * rebuilt from the amount being typed and the customer's name. Save and the bills card share
 * MoneyGivenClickListener in modes 0 and 1. Delete gets ActionClickListener with the transaction
 * reference. A picked bill image is shown at once and kept in billUri.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.zalrono.cashnepapp.R;

import models.Customer;
import models.Transaction;

public class EditMoneyGiven extends AppCompatActivity {
    public Button saveButton,deleteButton;
    public EditText amountField,dateField,noteField;
    /**
     * Filled from the "cid" and "tx_id" extras, which are different keys from the "customer_id"
     * that CustomerDetails reads.
     */
    public String customerId,transactionId;
    public FirebaseFirestore firestore;
    @Nullable
    public FirebaseUser currentUser;
    public Transaction transactionData;
    public CardView billsCard;
    public ImageView billImageView;
    public ProgressDialog progressDialog;
    public StorageReference imageUploader;
    public Customer customer;
    public ListenerRegistration customerListener, transactionListener;

    /**
     * Registered as a field initialiser, so it exists before the activity starts. A cancelled pick
     * passes null, which overwrites any earlier choice in billUri.
     */
    public ActivityResultLauncher<String> imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            billImageView.setImageURI(result);
            billUri = result;
        }
    });

    /**
     * Stays null until the picker callback assigns it.
     */
    public Uri billUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_money_given);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.firestore = FirebaseFirestore.getInstance();
        this.currentUser = FirebaseAuth.getInstance().getCurrentUser();
        this.imageUploader = FirebaseStorage.getInstance().getReference();
        this.progressDialog = new ProgressDialog(this);
        // The message is set once here; it labels the dialog as a bill upload.
        progressDialog.setMessage("Uploading Bill");

        this.transactionId = getIntent().getStringExtra("tx_id");
        this.customerId = getIntent().getStringExtra("cid");

        this.amountField = findViewById(R.id.edit_cd_given_amount);
        this.dateField = findViewById(R.id.edit_cd_amount_given_date);
        this.noteField = findViewById(R.id.edit_cd_money_given_note);
        this.billsCard = findViewById(R.id.edit_cd_add_bills_card);
        CheckBox sendToWhatsapp = findViewById(R.id.edit_cd_send_sms);
        this.saveButton = findViewById(R.id.edit_cd_save_data);
        this.deleteButton = findViewById(R.id.given_delete_tx_btn);
        this.billImageView = findViewById(R.id.edit_given_bill);

        // Both documents sit under the same user's Finance record: this one in Customers and the
        // next one in Transactions.
        DocumentReference customerRef = firestore.collection("Finance").document(currentUser.getUid()).collection("Customers")
                .document(customerId);
        // Mode 0 is the customer document; its registration is kept for removal in onDestroy.
        customerListener = customerRef.addSnapshotListener(new MoneyGivenSnapshotListener(this,0));

        DocumentReference transactionRef = firestore.collection("Finance").document(currentUser.getUid()).collection("Transactions")
                .document(transactionId);
        // Mode 1 is the transaction document itself.
        transactionListener = transactionRef.addSnapshotListener(new MoneyGivenSnapshotListener(this,1));

        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deletions update the title too, so turning "250" into "25" shows ₹25. The title
                // waits until the customer snapshot has set customer.
                if(customer != null){
                    getSupportActionBar().setTitle("You gave \u20b9"+s+" To "+customer.name);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The picker is built once and reused for every tap on the date field.
        MaterialDatePicker.Builder<Long> dateBuilder = MaterialDatePicker.Builder.datePicker();
        dateBuilder.setTitleText("Select Date: ");
        MaterialDatePicker<Long> datePicker =
                dateBuilder.build();
        dateField.setOnClickListener(new ActionClickListener(this,datePicker));

        MaterialPickerOnPositiveButtonClickListener<Long> onPositiveDateListener = new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // Only the picker's formatted header text is placed in the field; the Long
                // selection is not kept here.
                dateField.setText(datePicker.getHeaderText());
            }
        };
        datePicker.addOnPositiveButtonClickListener(onPositiveDateListener);

        // The same listener class serves both targets: mode 0 on save and mode 1 on the bills
        // card.
        saveButton.setOnClickListener(new MoneyGivenClickListener(this,0));

        // Delete gets the same transactionRef that mode 1 of the snapshot listener watches.
        deleteButton.setOnClickListener(new ActionClickListener(this,transactionRef));

        billsCard.setOnClickListener(new MoneyGivenClickListener(this,1));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The up arrow behaves like the back button.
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
}
