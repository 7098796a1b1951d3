/*
 * Shows one of three text pages chosen by the "type" extra, filling the title and body from string
 * resources; any other value, or no extra, shows the about page.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrono.cashnepapp.R;

/** Shows the page named by the "type" extra: "about", "terms" or "policy". */
public class About extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // String.valueOf turns a missing extra into the text "null", so the equals calls below
        // cannot throw and the about page is shown.
        String type = String.valueOf(getIntent().getStringExtra("type"));
        TextView title = findViewById(R.id.about_title);
        TextView body = findViewById(R.id.about_text);
        // Only the exact strings "terms" and "policy" pick other pages; matching is
        // case-sensitive.
        if (type.equals("terms")) {
            title.setText(R.string.terms_title);
            body.setText(R.string.terms_text);
        } else if (type.equals("policy")) {
            title.setText(R.string.policy_title);
            body.setText(R.string.policy_text);
        } else {
            title.setText(R.string.about_title);
            body.setText(R.string.about_text);
        }
    }
}
