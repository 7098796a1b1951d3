package com.zalrono.cashnepapp.admin;

import android.widget.Toast;

/** Tells the admin that the new task is saved and goes back to the list. */
public class TaskAddedListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final AddTask addTask;

    public TaskAddedListener(AddTask addTask) {
        this.addTask = addTask;
    }

    @Override
    public void onSuccess(Object result) {
        addTask.progressDialog.dismiss();
        Toast.makeText(addTask.getApplicationContext(), "Task Added.", Toast.LENGTH_SHORT).show();
        addTask.finish();
    }
}
