/*
 * Shows the course detail screen by inflating its layout when the activity is created, and holds
 * no state or logic of its own.
 */
package com.zalrono.cashnepapp.Education.Activities;

import android.os.Bundle;

import com.zalrono.cashnepapp.R;

import androidx.appcompat.app.AppCompatActivity;

public class EduCourseDetailActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_course_detail);


    }
}
