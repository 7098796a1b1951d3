/*
 * Shows the signed-in user's referral code after one read of the user document, creating the code
 * from the username when none is stored. Both paths set referralCode before anything reaches
 * ResultHandler, which gets the read snapshot when a code exists, or the update result after one
 * is written.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.R;

import java.util.HashMap;

import app.callbacks.ViewClickListener;
import app.tasks.ResultHandler;

/**
 * The user's referral code, the "refCode" that new users enter at sign-up, and a way to share it.
 * A user without a code gets one here, the username, with a referral count of 0.
 */
public class Referral extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public TextView referralText;
    public String referralCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        referralText = findViewById(R.id.referral_code_text);
        findViewById(R.id.referral_share).setOnClickListener(new ViewClickListener(this));
        String uid = FirebaseAuth.getInstance().currentUser.getUid();
        DocumentReference userRef = FirebaseFirestore.getInstance().collection("Users").document(uid);
        userRef.get().addOnSuccessListener(result -> {
            DocumentSnapshot user = (DocumentSnapshot) result;
            referralCode = user.get("refCode", String.class);
            // An existing code is used as is, and nothing is written.
            if (referralCode != null) {
                new ResultHandler(this).onSuccess(user);
                return;
            }
            referralCode = user.get("username", String.class);
            HashMap<String, Object> code = new HashMap<>();
            code.put("refCode", referralCode);
            code.put("referral_count", 0);
            // update changes only these two fields and fails if the user document does not exist;
            // only a success listener is added, so a failed write reaches no handler.
            userRef.update(code).addOnSuccessListener(new ResultHandler(this));
        });
    }
}
