package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

/** A message with one OK button, which goes on to the given screen and closes the current one. */
public class MessageDialog {

    public final Activity activity;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Class<?> next) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (d, which) -> {
                    d.dismiss();
                    activity.startActivity(new Intent(activity.getApplicationContext(), next));
                    activity.finish();
                })
                .show();
    }
}
