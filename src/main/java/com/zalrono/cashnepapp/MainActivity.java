/*
 * Acts as the app's hub screen: onCreate wires five buttons to five dashboards through open, and
 * one more button sends the verification e-mail. The progress dialog is shown before the send, and
 * the same dialog is handed to both the success and the failure callback along with this activity.
 */
package com.zalrono.cashnepapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Education.EduDashboard;
import com.zalrono.cashnepapp.Finance.FinanceDashboard;
import com.zalrono.cashnepapp.Jobs.JobsDashboard;
import com.zalrono.cashnepapp.Merry.MerryDashboard;

import app.callbacks.ActionCallback;
import app.tasks.FailureListener;

/**
 * The hub: opens the five parts of the app and sends the verification e-mail.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.main_earn, EarnDashboard.class);
        open(R.id.main_finance, FinanceDashboard.class);
        open(R.id.main_merry, MerryDashboard.class);
        open(R.id.main_jobs, JobsDashboard.class);
        open(R.id.main_education, EduDashboard.class);
        // The signed-in user is required here, because getCurrentUser returns null when nobody is
        // signed in.
        findViewById(R.id.main_verify_email).setOnClickListener(v -> {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Sending Verification Email");
            progressDialog.show();
            FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification()
                    .addOnSuccessListener(new ActionCallback(this, progressDialog))
                    .addOnFailureListener(new FailureListener(this, progressDialog));
        });
    }

    /**
     * Each call's lambda captures its own screen class, so each button starts its own dashboard.
     * The Intent is built on the application context rather than on the activity.
     */
    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), screen)));
    }
}
