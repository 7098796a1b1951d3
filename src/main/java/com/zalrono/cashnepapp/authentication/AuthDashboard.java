/*
 * Shows the authentication screen with two text tabs. A tap on either tab highlights it, dims the
 * other and swaps the matching fragment into authenticationContainer. The sign-in fragment is
 * shown first. Neither swap adds to the back stack, so Back leaves the activity instead of
 * returning to the previous tab.
 */
package com.zalrono.cashnepapp.authentication;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.auth.RegisterFragment;
import app.auth.SignInFragment;

import com.zalrono.cashnepapp.R;

import androidx.appcompat.app.AppCompatActivity;

public class AuthDashboard extends AppCompatActivity {
    public TextView signUpButton;
    public TextView signInButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_auth_dashboard);
        FrameLayout frameLayout = this.findViewById(R.id.authenticationContainer);
        this.signUpButton = this.findViewById(R.id.signUpTxtBtn);
        this.signInButton = this.findViewById(R.id.signInTxtBtn);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // A BackStackRecord built on the manager is the transaction that beginTransaction returns;
        // it is committed without addToBackStack.
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        // This runs on every onCreate, including after recreation, so the sign-in tab's content is
        // restored even if register was showing.
        transaction.replace(R.id.authenticationContainer, new SignInFragment());
        transaction.commit();

        this.signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets the blue background and white text, and the other gets the
                // transparent background and purple_700 text; the sign-in listener mirrors this.
                AuthDashboard.this.signUpButton.setBackgroundResource(R.drawable.btn_blue);
                AuthDashboard.this.signUpButton.setTextColor(Color.WHITE);
                AuthDashboard.this.signInButton.setBackgroundResource(R.drawable.btn_trans);
                AuthDashboard.this.signInButton.setTextColor(AuthDashboard.this.getResources().getColor(R.color.purple_700));
                FragmentManager fragmentManager = AuthDashboard.this.getSupportFragmentManager();
                FragmentTransaction transaction = new BackStackRecord(fragmentManager);
                // Tapping the tab already shown still replaces its fragment with a fresh instance,
                // dropping anything typed into it.
                transaction.replace(R.id.authenticationContainer, new RegisterFragment());
                // commit is asynchronous, so the fragment swap happens after this handler returns.
                transaction.commit();
            }
        });

        this.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthDashboard.this.signInButton.setBackgroundResource(R.drawable.btn_blue);
                AuthDashboard.this.signInButton.setTextColor(Color.WHITE);
                AuthDashboard.this.signUpButton.setBackgroundResource(R.drawable.btn_trans);
                AuthDashboard.this.signUpButton.setTextColor(AuthDashboard.this.getResources().getColor(R.color.purple_700));
                FragmentManager fragmentManager = AuthDashboard.this.getSupportFragmentManager();
                FragmentTransaction transaction = new BackStackRecord(fragmentManager);
                transaction.replace(R.id.authenticationContainer, new SignInFragment());
                transaction.commit();
            }
        });

    }

}
