/*
 * Routes the app at launch: a user who is not signed in goes to AuthDashboard. Otherwise the
 * user's document in Users, keyed by uid, is read, and ResultHandler receives this activity to act
 * on the result.
 */
package com.zalrono.cashnepapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.authentication.AuthDashboard;

import app.tasks.ResultHandler;

/**
 * The launcher. A signed-out user goes to AuthDashboard; a signed-in user is routed by the user
 * document (ResultHandler kind 8).
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            startActivity(new Intent(getApplicationContext(), AuthDashboard.class));
            // finish takes the splash off the back stack, and the return keeps the Firestore read
            // from running with a null user.
            finish();
            return;
        }
        FirebaseFirestore.getInstance().collection("Users").document(user.getUid()).get()
                .addOnSuccessListener(new ResultHandler(this));
    }
}
