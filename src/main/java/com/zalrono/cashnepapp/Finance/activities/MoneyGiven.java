/*
 * Screen that records money given to a customer. It loads the customer document through
 * DocumentSnapshotListener and, once customer is set, rewrites the toolbar title from the amount
 * field. On save it validates the fields, builds a debit Transaction and writes it under
 * Finance/<uid>/Transactions with a generated id. On success control passes to
 * NewMoneyGivenSaveListener case 0. That listener is handed the SaveClickListener, whose activity
 * field points back to this screen. A picked bill image is shown in billImage and kept in billUri,
 * and the customer listener is removed in onDestroy.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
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
import app.callbacks.ViewClickListener;
import com.zalrono.cashnepapp.Earn.activities.DocumentSnapshotListener;
import models.Customer;
import models.Transaction;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MoneyGiven extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_given);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading Bill");

        customerId = getIntent().getStringExtra("customer_id");

        firestore = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().currentUser;

        imageUploader = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        customerId = getIntent().getStringExtra("customer_id");

        com.google.firebase.firestore.CollectionReference financeRef = firestore.collection("Finance");
        // The customer document is reached through UserSubcollection. The save below builds its
        // Transactions path directly from the user's uid instead.
        customerListener = UserSubcollection.userCollection(currentUser, financeRef, "Customers")
                .document(customerId)
                .addSnapshotListener(new DocumentSnapshotListener(this));

        amountField = findViewById(R.id.cd_given_amount);
        dateField = findViewById(R.id.cd_amount_given_date);
        noteField = findViewById(R.id.cd_money_given_note);
        addBillsCard = findViewById(R.id.cd_add_bills_card);
        billImage = findViewById(R.id.selected_bill_image);
        CheckBox sendSms = findViewById(R.id.cd_send_sms);
        saveButton = findViewById(R.id.cd_save_data);

        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deletions update the title too. The title waits until customer has been set.
                if (customer != null)
                    getSupportActionBar().setTitle("You gave ₹" + s + " To " + customer.name);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
        builder.titleText = "Select Payback Date: ";
        builder.titleTextResId = DEFAULT_VALUE;

        final MaterialDatePicker datePicker = builder.build();
        // Each click shows the single picker built above under the tag GIVEN_DATE_PICKER.
        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.show(getSupportFragmentManager(), "GIVEN_DATE_PICKER");
            }
        });

        com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener selectionListener = new com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object selection) {
                // The field receives the picker's header text, a formatted date, rather than the
                // raw selection value. That same text is saved as txData.date.
                dateField.setText(datePicker.getHeaderText());
            }
        };

        datePicker.onPositiveButtonClickListeners.add(selectionListener);

        saveButton.setOnClickListener(new SaveClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so only the first empty required field gets an error.
                // The note is optional.
                if (app.tasks.EditTextHelper.isEmpty(amountField)) {
                    amountField.setError("Input Amount First");
                } else if (app.tasks.EditTextHelper.isEmpty(dateField)) {
                    dateField.setError("Input Given Date");
                } else {

                    Date c = Calendar.getInstance().getTime();

                    // Example: 2:05 in the afternoon formats as 02.05 PM. Locale.ENGLISH keeps the
                    // AM/PM marker in English whatever the device language.
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh.mm aa", Locale.ENGLISH);
                    String timeString = timeFormat.format(c);

                    // Every field is a string: amount keeps the typed text as is, and type is the
                    // fixed value debit.
                    Transaction txData = new Transaction();
                    txData.amount = amountField.getText().toString();
                    txData.date = dateField.getText().toString();
                    txData.type = "debit";
                    // When the note is empty, note is left unset on the Transaction.
                    if (!app.tasks.EditTextHelper.isEmpty(noteField)) {
                        txData.note = noteField.getText().toString();
                    }
                    txData.time = timeString;

                    txData.customer_id = customerId;
                    // document() with no id makes a reference with a fresh random id, so each save
                    // creates a new transaction. The reference is passed on so the success step
                    // knows which document was written.
                    com.google.firebase.firestore.DocumentReference doc = firestore.collection("Finance")
                            .document(currentUser.getUid())
                            .collection("Transactions")
                            .document();
                    // Only a successful write continues. this here is the anonymous
                    // SaveClickListener, not the activity, and its activity field is how the chain
                    // reaches the screen.
                    doc.set(txData).addOnSuccessListener(new NewMoneyGivenSaveListener(this, doc, 0));
                }
            }
        });


        // ViewClickListener is given this screen. The chosen image comes back through billPicker
        // below.
        addBillsCard.setOnClickListener(new ViewClickListener(this));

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
    public ImageView billImage;
    public com.google.firebase.storage.StorageReference imageUploader;
    public Uri billUri;
    public static final int DEFAULT_VALUE = 0;

    public String customerId;
    public Button saveButton;
    /**
     * GetContent gives the picked Uri, or null on cancel. Either value goes to billImage and
     * billUri.
     */
    public androidx.activity.result.ActivityResultLauncher<String> billPicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.GetContent(), new androidx.activity.result.ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            Uri uri = (Uri) o;
            billImage.setImageURI(uri);
            billUri = uri;
        }
    });
    public EditText amountField;
    public EditText dateField;
    public EditText noteField;

    public FirebaseFirestore firestore;
    public com.google.firebase.auth.FirebaseUser currentUser;
    public Customer customer;
    public ListenerRegistration customerListener;

    /** The save button's listener: the save chain (NewMoneyGivenSaveListener, UrlContinuation) reaches this screen through it. */
    public abstract class SaveClickListener implements View.OnClickListener {
        /**
         * Captures the enclosing MoneyGiven, since inside an anonymous subclass this refers to the
         * listener itself.
         */
        public final MoneyGiven activity = MoneyGiven.this;
    }
}
