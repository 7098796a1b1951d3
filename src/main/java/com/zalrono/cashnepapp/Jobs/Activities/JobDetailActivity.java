/*
 * A job detail screen whose single button toggles an application through confirmation dialogs.
 * Clicking the button reads the in-memory applied flag. While it is false, a dialog asks to apply,
 * and "Yes" sets the flag and relabels the button Withdraw. While it is true, a dialog asks to
 * withdraw, and "Yes" clears the flag and hides the button. "No" in either dialog only closes it.
 * Nothing is saved, so the flag starts false again whenever the activity is created.
 */
package com.zalrono.cashnepapp.Jobs.Activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalrono.cashnepapp.R;

public class JobDetailActivity extends AppCompatActivity {

    public TextView applyButton;
    /**
     * The shared state between the click handler and both dialogs' "Yes" handlers. It decides
     * which dialog the next click opens.
     */
    public Boolean applied = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        applyButton = findViewById(R.id.jobApplyBtn);
        TextView employerName = findViewById(R.id.employerName);
        RelativeLayout employerProfile = findViewById(R.id.jobEmployerProfileLayout);

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!applied){
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(JobDetailActivity.this);
                    // Writes straight into the builder's parameter object, the same fields its
                    // setTitle, setMessage and button setters fill. create() then reads them.
                    AlertController.AlertParams alertDialogParams = alertDialogBuilder.P;
                    alertDialogParams.mTitle = "JOB APPLICATION";
                    alertDialogParams.mMessage = "Are you sure you want to apply for this job? Your CV will be sent to" +
                            " employer.";
                    alertDialogParams.mPositiveButtonText = "Yes";
                    // Only this handler changes state. The flag is set when "Yes" is tapped, not
                    // when the dialog opens, so dismissing the dialog leaves the job unapplied.
                    alertDialogParams.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            applyButton.setText("Withdraw");
                            applied = true;
                        }
                    };
                    alertDialogParams.mNegativeButtonText = "No";
                    // The empty handler still gives the dialog a "No" button, which closes it and
                    // changes nothing.
                    alertDialogParams.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    };

                    alertDialogBuilder.create().show();
                }else{
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(JobDetailActivity.this);
                    AlertController.AlertParams alertDialogParams = alertDialogBuilder.P;
                    alertDialogParams.mTitle = "JOB APPLICATION";
                    alertDialogParams.mMessage = "Are you sure you want to cancel application for this job? Your CV will be withdrawn from" +
                            " employer and you wont be able to apply again.";
                    alertDialogParams.mPositiveButtonText = "Yes";
                    alertDialogParams.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The label and flag go back to the apply state before the button is
                            // hidden. Once it is GONE, this activity instance offers no way to
                            // apply again, which matches the dialog's warning.
                            applyButton.setText("Apply Now");
                            applied = false;
                            applyButton.setVisibility(View.GONE);
                        }
                    };
                    alertDialogParams.mNegativeButtonText = "No";
                    alertDialogParams.mNegativeButtonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    };

                    alertDialogBuilder.create().show();
                }
            }
        });
    }
}
