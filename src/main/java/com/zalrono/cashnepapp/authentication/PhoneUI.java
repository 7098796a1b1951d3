/*
 * Shows a phone-number entry screen with a country code picker bound to the input field. It titles
 * the toolbar from the intent's "from" extra and passes that same value, together with the
 * activity, to ActionClickListener, which handles the submit button.
 */
package com.zalrono.cashnepapp.authentication;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.zalrono.cashnepapp.Finance.activities.ActionClickListener;
import com.zalrono.cashnepapp.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import androidx.appcompat.app.AppCompatActivity;

public class PhoneUI extends AppCompatActivity {
    public EditText phoneNumberInput;
    public CountryCodePicker countryCodePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_ui);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        phoneNumberInput = findViewById(R.id.phone_auth_no);

        countryCodePicker = findViewById(R.id.register_phone_cc);
        countryCodePicker.registerPhoneNumberTextView(phoneNumberInput);
        // These picker fields are set directly: the name code is hidden, the current country is
        // selected again, and the picker's phone number watcher is turned off and cleared.
        countryCodePicker.mHideNameCode = true;
        countryCodePicker.setSelectedCountry(countryCodePicker.mSelectedCountry);
        countryCodePicker.mIsEnablePhoneNumberWatcher = false;
        countryCodePicker.mPhoneNumberWatcher = null;

        // "register" selects the continue title and any other value gives the sign-in title; the
        // same value is then handed to the button listener.
        final String from = getIntent().getStringExtra("from");
        if (from.equals("register")) {
            getSupportActionBar().setTitle("Continue With Phone");
        } else {
            getSupportActionBar().setTitle("SignIn With Phone");
        }

        Button setPhoneNumber = findViewById(R.id.set_phone_number);
        setPhoneNumber.setOnClickListener(new ActionClickListener(this, from));
    }
}
