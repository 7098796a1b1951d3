/*
 * Only inflates activity_merry_post in onCreate, with no listeners and no data loading.
 */
package com.zalrono.cashnepapp.Merry.Activities;

import android.os.Bundle;

import com.zalrono.cashnepapp.R;

import androidx.appcompat.app.AppCompatActivity;

/** The write-a-post screen of Merry. */
public class MerryPostActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merry_post);
    }
}
