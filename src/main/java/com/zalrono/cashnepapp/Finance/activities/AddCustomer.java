/*
 * Collects a customer's name, address and phone number and, on save, writes one new customer
 * document under the signed-in user's Finance record, tagged with the store id passed in by the
 * launching screen. The country code picker is linked to the phone field, and the number that is
 * saved comes from the picker rather than from the field's raw text. The save handler checks the
 * three fields in order and stops at the first empty one. After Firestore confirms the write, the
 * screen opens the finance dashboard and closes itself.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.Finance.FinanceDashboard;
import com.zalrono.cashnepapp.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import models.Customer;

public class AddCustomer extends AppCompatActivity {

    public EditText nameField,addressField,phoneField;
    public CountryCodePicker countryCodePicker;
    public FirebaseFirestore firestore;
    @Nullable
    public FirebaseUser currentUser;
    /**
     * Read from the "selected_store" extra; it is null when the launching intent did not supply
     * it.
     */
    public String storeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        setSupportActionBar(findViewById(R.id.toolbar2));
        getSupportActionBar().setTitle("Add New Customer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        storeId = getIntent().getStringExtra("selected_store");

        firestore = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        countryCodePicker = findViewById(R.id.edit_customer_phone);
        phoneField = findViewById(R.id.customer_phone_number);
        // Linking the field lets the picker combine the typed digits with its selected country
        // code.
        countryCodePicker.registerPhoneNumberTextView(phoneField);

        nameField = findViewById(R.id.customer_full_name);
        addressField = findViewById(R.id.customer_address);

        Button saveButton = findViewById(R.id.customer_save_btn);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one field gets an error per tap: name, then address, then phone, so an
                // empty name hides problems in the later fields until the next tap.
                // Whitespace-only text passes, because isEmpty checks only the length.
                if(TextUtils.isEmpty(nameField.getText().toString())){
                    nameField.setError("Enter Full Name");
                } else if (TextUtils.isEmpty(addressField.getText().toString())){
                    addressField.setError("Enter Address");
                }else if (TextUtils.isEmpty(phoneField.getText().toString())){
                    phoneField.setError("Enter Phone Number");
                } else {
                    // The phone comes from getFullNumberWithPlus, so the stored value is "+"
                    // followed by the country code and then the typed digits.
                    Customer newCustomer = new Customer(nameField.getText().toString(),addressField.getText().toString(),countryCodePicker.getFullNumberWithPlus(),storeId);
                    // A new customer starts with both running totals at zero.
                    newCustomer.total_debited_amount = 0;
                    newCustomer.total_credited_amount = 0;

                    // document() with no id makes Firestore generate a fresh id, so each
                    // successful save adds a separate customer document and never overwrites an
                    // existing one.
                    firestore.collection("Finance")
                            .document(currentUser.getUid())
                            .collection("Customers")
                            .document()
                            .set(newCustomer)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    Toast.makeText(AddCustomer.this, "New Customer Added", Toast.LENGTH_SHORT).show();
                                    // Starting the dashboard and then finishing keeps this form
                                    // off the back stack.
                                    startActivity(new Intent(getApplicationContext(),FinanceDashboard.class));
                                    finish();
                                }
                            });

                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is routed to the normal back behaviour.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
