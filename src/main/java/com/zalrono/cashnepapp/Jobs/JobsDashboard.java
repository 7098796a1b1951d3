/*
 * Sets up the jobs home screen in onCreate. It installs the toolbar as the action bar, attaches a
 * white-tinted drawer toggle to the drawer layout, routes navigation-drawer selections to
 * JobsNavigationListener, and places the jobs feed fragment in the content container. The action
 * bar must be set before the toggle is built around the toolbar.
 */
package com.zalrono.cashnepapp.Jobs;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.zalrono.cashnepapp.R;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import jobsmenu.JobsNavigationListener;

import jobsfeed.JobsFeedFragment;

public class JobsDashboard extends AppCompatActivity {

    public NavigationView navigationView;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public TextView toolbarTitle;
    public ActionBarDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs_dashboard);
        navigationView = findViewById(R.id.nav_menu);
        toolbar = findViewById(R.id.myToolBar);
        drawerLayout = findViewById(R.id.drawerLayout);
        toolbarTitle = findViewById(R.id.jobToolbarText);
        EditText editText = findViewById(R.id.jobSearchBox);

        setSupportActionBar(toolbar);
        // The toggle links the toolbar's navigation icon to the drawer. The two string resources
        // describe the open and closed states for accessibility.
        drawerToggle= new ActionBarDrawerToggle(this,drawerLayout,toolbar, R.string.drawer_open,R.string.drawer_close);

        // tint the drawer arrow white, redrawing only when the color changes
        DrawerArrowDrawable arrowDrawable = drawerToggle.mSlider;
        int color = getResources().getColor(R.color.white);
        if (color != arrowDrawable.mPaint.getColor()) {
            arrowDrawable.mPaint.setColor(color);
            arrowDrawable.invalidateSelf();
        }
        // The toggle is registered on the drawer layout before syncState() is called on it.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // The feed item is marked checked so the drawer matches the fragment loaded just below.
        JobsNavigationListener jobNavigationListener = new JobsNavigationListener(this);
        navigationView.setNavigationItemSelectedListener(jobNavigationListener);
        navigationView.setCheckedItem(R.id.jobsFeedsMenuItem);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A transaction built directly on this fragment manager. replace swaps the feed into the
        // viewPager container, and the change is not added to the back stack, so Back does not
        // undo it.
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.replace(R.id.viewPager,new JobsFeedFragment());
        transaction.commit();
    }
}
