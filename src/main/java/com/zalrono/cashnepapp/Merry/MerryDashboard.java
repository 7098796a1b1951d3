package com.zalrono.cashnepapp.Merry;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.l0_2;

import app.social.ui.FeedsFragment;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zalrono.cashnepapp.R;

import f.g_2;

import merrymenu.MerryNavigationListener;

/**
 * Merry dashboard. A chip bar sits above merryFrame, which starts on the feeds screen.
 */
public class MerryDashboard extends g_2{

    public ChipNavigationBar chipNavigationBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merry_dashboard);
        FrameLayout merryFrame = (FrameLayout)findViewById(R.id.merryFrame);
        chipNavigationBar = (ChipNavigationBar)findViewById(R.id.merryChipNav);
        // The feeds chip id is passed here so the bar matches the FeedsFragment placed below.
        chipNavigationBar.v(R.id.merryFeedsMenuItem,true,true);

        c0_2 fragmentManager = x();
        l0_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.g(R.id.merryFrame, new FeedsFragment());
        transaction.c();

        // The listener is attached only after the first fragment is placed.
        chipNavigationBar.setOnItemSelectedListener(new MerryNavigationListener(this));
    }
}
