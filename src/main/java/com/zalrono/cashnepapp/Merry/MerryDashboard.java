/*
 * Shows the Merry dashboard. It marks the feeds chip as selected, commits FeedsFragment into the
 * merryFrame container, and then hands later chip selections to MerryNavigationListener.
 */
package com.zalrono.cashnepapp.Merry;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.social.ui.FeedsFragment;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zalrono.cashnepapp.R;

import androidx.appcompat.app.AppCompatActivity;

import merrymenu.MerryNavigationListener;

public class MerryDashboard extends AppCompatActivity{

    public ChipNavigationBar chipNavigationBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merry_dashboard);
        FrameLayout merryFrame = findViewById(R.id.merryFrame);
        chipNavigationBar = findViewById(R.id.merryChipNav);
        chipNavigationBar.setItemSelected(R.id.merryFeedsMenuItem,true,true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.replace(R.id.merryFrame, new FeedsFragment());
        transaction.commit();

        // The listener is registered after the initial selection above, so that selection cannot
        // reach it. Only later chip selections are passed on to the listener.
        chipNavigationBar.setOnItemSelectedListener(new MerryNavigationListener(this));
    }
}
