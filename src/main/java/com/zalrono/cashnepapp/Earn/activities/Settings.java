/*
 * Shows the settings layout and gives each of its three rows an AboutClickListener with its own
 * index, 0, 1 or 2.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrono.cashnepapp.R;

/** Opens About as the about page, the terms or the privacy policy. */
public class Settings extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The index picks the page, so it has to stay matched to its row.
        findViewById(R.id.settings_about).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.settings_terms).setOnClickListener(new AboutClickListener(this, 1));
        findViewById(R.id.settings_policy).setOnClickListener(new AboutClickListener(this, 2));
    }
}
