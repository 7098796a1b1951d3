/*
 * Runs phone-number verification for the number passed in the launching intent, then signs in with
 * the credential it yields. onCreate builds one set of verification callbacks, starts the first
 * send with them, and wires the resend button and the OTP entry view. sendOTP and
 * resendVerificationCode both hand those same callbacks to PhoneAuthProvider. The callbacks store
 * verificationId and resendToken in fields that the OTP view and the resend button read later, so
 * a typed code or a resend depends on onCodeSent having run first. One progress dialog is shared
 * by every step and closed when the activity is destroyed.
 */
package com.zalrono.cashnepapp.authentication;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.R;

import app.profile.PhoneRegistrationCallback;
import app.tasks.PhoneSignInListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;

public class PhoneAuth extends AppCompatActivity {
    /**
     * Shared by the first send and every resend, so both report to the same handlers.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    public Button resendOtpButton, createAccountButton;
    /**
     * source holds the intent's "from" extra; signInWithCredential compares it with "register" to
     * choose the dialog message.
     */
    public String phoneNumber, verificationId, source;
    /**
     * Set in onCodeSent and passed to resendVerificationCode; it stays null until the first code
     * has been sent.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;

    public com.google.firebase.firestore.DocumentReference userDocument;
    public ProgressDialog progressDialog;
    public FirebaseAuth mAuth;
    public FirebaseFirestore db;
    public FirebaseUser user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        progressDialog = new ProgressDialog(this);
        mAuth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        phoneNumber = getIntent().getStringExtra("phone");
        source = getIntent().getStringExtra("from");
        Log.d("TAG", "PhoneAuth: " + source);

        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Runs when the code is not read back automatically in time: resend becomes available
            // and account creation is turned off until a new code arrives.
            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                resendOtpButton.setEnabled(true);
                createAccountButton.setEnabled(false);
                if (progressDialog.isShowing()) {
                    progressDialog.setMessage("Verification Timeout.");
                    progressDialog.dismiss();
                }
            }

            // The platform produced the credential without a typed code, so sign-in starts at once
            // through the same path as manual entry.
            @Override
            public void onVerificationCompleted(PhoneAuthCredential usrCredential) {
                signInWithCredential(PhoneAuth.this, usrCredential);
                progressDialog.setMessage("Please Wait..");
            }

            // An incorrect code closes the dialog and keeps the screen open, while a quota error
            // leaves the dialog as it is and leaves this screen through onBackPressed.
            @Override
            public void onVerificationFailed(FirebaseException e) {

                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "OTP is Incorrect.", Toast.LENGTH_SHORT).show();
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    Toast.makeText(getApplicationContext(), "SMS Quota Exceeded. Contact Admin.", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    // Any other failure closes the dialog and shows why.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // Stores the id that a typed code is checked against and the token a resend needs; the
            // buttons are swapped only when account creation was off, as it is after a timeout.
            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                if (!createAccountButton.isEnabled()) {
                    createAccountButton.setEnabled(true);
                    resendOtpButton.setEnabled(false);
                }
                verificationId = s;
                resendToken = forceResendingToken;
                progressDialog.setMessage("SMS Sent");
                dismissProgressDialog();
            }
        };

        // The first send goes out without a resend token.
        sendOTP(phoneNumber);
        progressDialog.setMessage("Sending SMS");
        progressDialog.show();

        Log.d("TAG", "onCreate: " + phoneNumber);
        resendOtpButton = findViewById(R.id.resend_otp_btn);
        createAccountButton = findViewById(R.id.create_account_btn);

        // The resend reuses the token saved by onCodeSent together with the same number.
        resendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendVerificationCode(phoneNumber, resendToken);
            }
        });

        OtpTextView otpView = findViewById(R.id.otp_view);
        otpView.setOtpListener(new OTPListener() {
            @Override
            public void onOTPComplete(String otp) {
                // A typed code signs in the same way as one read back on its own.
                signInWithCredential(PhoneAuth.this, PhoneAuthProvider.getCredential(verificationId, otp));
            }
        });

    }

    /**
     * Shows the dialog if it is hidden, starts the Firebase sign-in, and sends success to
     * PhoneRegistrationCallback and failure to PhoneSignInListener, both on the main thread.
     */
    public static void signInWithCredential(final PhoneAuth phoneAuth, PhoneAuthCredential credential) {
        phoneAuth.progressDialog.setMessage("OTP Verified");
        if (!phoneAuth.progressDialog.isShowing()) {
            phoneAuth.progressDialog.show();
        }
        // For "register" the message is replaced straight away, so "OTP Verified" stays visible
        // only on the sign-in path.
        if (phoneAuth.source.equals("register")) {
            phoneAuth.progressDialog.setMessage("Creating Account");
        }
        Task<AuthResult> signIn = phoneAuth.mAuth.signInWithCredential(credential);
        PhoneRegistrationCallback registrationCallback = new PhoneRegistrationCallback(phoneAuth);
        Executor executor = TaskExecutors.MAIN_THREAD;
        signIn.addOnSuccessListener(executor, registrationCallback);
        signIn.addOnFailureListener(executor, new PhoneSignInListener(phoneAuth));
    }

    /**
     * Dismisses only a dialog that is showing, so both onCodeSent and onDestroy can call it
     * whether or not the dialog is up.
     */
    public void dismissProgressDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs the same checks and builds the same options as sendOTP, except that the saved token is
     * passed along with the number.
     */
    private void resendVerificationCode(String phoneNumber,
                                        PhoneAuthProvider.ForceResendingToken token) {
        progressDialog.setMessage("Resending SMS Verification");
        FirebaseAuth auth = mAuth;
        Objects.requireNonNull(auth, "null reference");
        // Converting 60 seconds to seconds gives 60, which lies inside the 0 to 120 range checked
        // below, so the throw is not reached with this value.
        Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = this.mCallbacks;
        // Validate the verification options before starting
        Preconditions.checkNotNull(auth, "FirebaseAuth instance cannot be null");
        Preconditions.checkNotNull(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Preconditions.checkNotNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        Preconditions.checkNotNull(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
        Executor executor = TaskExecutors.MAIN_THREAD;
        if (timeout < 0L || timeout > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
        Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
        // The options carry auth, the 60-second timeout, the shared callbacks, the main-thread
        // executor, the number, this activity and the resend token, and the last three arguments
        // are null, null and false.
        PhoneAuthProvider.verifyPhoneNumber(new PhoneAuthOptions(auth, timeout, callbacks,
                executor, phoneNumber, this, token, null, null, false));
    }

    /**
     * Starts the first verification for the number; an empty number fails in checkNotEmpty before
     * anything is sent.
     */
    private void sendOTP(String phoneNumber) {
        Log.d("TAG", "sendOTP: " + phoneNumber);
        FirebaseAuth auth = mAuth;
        Objects.requireNonNull(auth, "null reference");
        Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = mCallbacks;
        // Validate the verification options before starting
        Preconditions.checkNotNull(auth, "FirebaseAuth instance cannot be null");
        Preconditions.checkNotNull(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Preconditions.checkNotNull(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        Preconditions.checkNotNull(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
        Executor executor = TaskExecutors.MAIN_THREAD;
        if (timeout < 0L || timeout > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
        Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
        PhoneAuthProvider.verifyPhoneNumber(new PhoneAuthOptions(auth, timeout, callbacks,
                executor, phoneNumber, this, null, null, null, false));
    }

    /**
     * Closes the dialog before the activity goes, so it is not left attached to a window that is
     * being destroyed.
     */
    @Override
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

}
