/*
 * Screen that records money received from a customer. It loads the customer document through
 * DocumentSnapshotListener and, once customer is set, retitles the toolbar from the amount field.
 * Saving and bill picking are handed to MoneyReceivedClickListener cases 0 and 1. The date field
 * opens a MaterialDatePicker through ActionClickListener, and DatePickedListener receives the
 * confirmed date. A picked bill is shown in receivedBillImage and kept in billUri, and the
 * customer listener is removed in onDestroy.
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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zalrono.cashnepapp.R;

import app.callbacks.UserSubcollection;
import com.zalrono.cashnepapp.Earn.activities.DocumentSnapshotListener;
import models.Customer;

public class MoneyReceived extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_received);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading Bill");

        firestore = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().currentUser;
        imageUploader = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();


        // The caller must set customer_id, as TransactionLaunchListener does. It is used as the
        // document id in the customer lookup below.
        customerId = getIntent().getStringExtra("customer_id");
        com.google.firebase.firestore.CollectionReference financeRef = firestore.collection("Finance");
        // The customer is loaded through DocumentSnapshotListener, the same listener that MoneyGiven and
        // UpdateStore attach.
        customerListener = UserSubcollection.userCollection(currentUser, financeRef, "Customers")
                .document(customerId)
                .addSnapshotListener(new DocumentSnapshotListener(this));


        amountField = findViewById(R.id.cd_receive_amount);
        dateField = findViewById(R.id.cd_amount_receive_date);
        noteField = findViewById(R.id.cd_money_receive_note);
        addBillsCard = findViewById(R.id.cd_add_bills_receive);
        CheckBox sendSms = findViewById(R.id.cd_send_sms_receive);
        saveButton = findViewById(R.id.cd_save_receive_data);
        receivedBillImage = findViewById(R.id.selected_received_bill);

        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deletions update the title too. Nothing is shown until customer has been set.
                if (customer != null) {
                    getSupportActionBar().setTitle("You receive ₹" + s + " from " + customer.name);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Case 0 is the save action. Case 1 of the same class is bound to the bill card at the end
        // of onCreate.
        saveButton.setOnClickListener(new MoneyReceivedClickListener(this, 0));


        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
        builder.titleText = "Select Payback Date: ";
        // Zero means no title resource, so the titleText string is what appears.
        builder.titleTextResId = DEFAULT_VALUE;

        final MaterialDatePicker datePicker = builder.build();
        // ActionClickListener is given the picker, and the same instance is reused on every click.
        dateField.setOnClickListener(new ActionClickListener(this, datePicker));
        DatePickedListener datePickedListener = new DatePickedListener(this, datePicker);
        // DatePickedListener runs only when the user confirms with the positive button.
        datePicker.onPositiveButtonClickListeners.add(datePickedListener);

        addBillsCard.setOnClickListener(new MoneyReceivedClickListener(this, 1));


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
        // The snapshot listener holds this screen, so it is removed with it.
        customerListener.remove();
    }


    public ProgressDialog progressDialog;
    public CardView addBillsCard;
    /**
     * This screen names its bill preview receivedBillImage, and billPicker writes to it.
     */
    public ImageView receivedBillImage;
    public com.google.firebase.storage.StorageReference imageUploader;
    public Uri billUri;
    public static final int DEFAULT_VALUE = 0;

    public FirebaseFirestore firestore;
    public com.google.firebase.auth.FirebaseUser currentUser;
    public String customerId;

    public Button saveButton;
    /**
     * GetContent yields the picked Uri, or null on cancel. Either value is shown in
     * receivedBillImage and kept in billUri for the save step.
     */
    public androidx.activity.result.ActivityResultLauncher<String> billPicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new androidx.activity.result.ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            Uri uri = (Uri) o;
            receivedBillImage.setImageURI(uri);
            billUri = uri;
        }
    });
    public EditText amountField;
    public EditText dateField;
    public EditText noteField;
    public Customer customer;
    public ListenerRegistration customerListener;
}
