/*
 * Hosts the education section. The activity inflates its layout, marks the feeds chip as selected
 * and puts a feeds fragment into the frame. After that, it hands later chip selections to a
 * listener.
 */
package com.zalrono.cashnepapp.Education;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.zalrono.cashnepapp.R;

import androidx.appcompat.app.AppCompatActivity;

import fragments.EduFeedsFragment;
import listeners.EduNavItemListener;

public class EduDashboard extends AppCompatActivity {

    public ChipNavigationBar navigationBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_dashboard);

        navigationBar = findViewById(R.id.eduChipNav);
        FrameLayout frame_parent = findViewById(R.id.eduFrame);

       //Display Default Feeds.
      navigationBar.setItemSelected(R.id.eduFeedsMenuItem, true, true);

        // The listener is attached only after the default selection, so the feeds fragment is
        // placed here directly and the listener does not react to that first selection.
        showFragment(new EduFeedsFragment());
        navigationBar.setOnItemSelectedListener(new EduNavItemListener(this));

    }

    /**
     * Replaces whatever fragment sits in the eduFrame container with the given one and commits at
     * once.
     */
    private void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        fragmentTransaction.replace(R.id.eduFrame, fragment);
        fragmentTransaction.commit();
    }
}
