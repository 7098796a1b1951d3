/*
 * Handles three Firestore success results for the pending-task details screen, and the mode picks
 * which one. Mode 0 shows the task's screenshot. It loads the value as an image URL when it parses
 * as one, and otherwise decodes the value itself into a bitmap. Mode 1 shows the user's full name.
 * Any other mode, used after a rejection is stored, deletes the pendingTasks entry and chains
 * RejectSuccessListener.
 */
package com.zalrono.cashnepapp.admin;

import android.content.Context;
import android.widget.TextView;

import utils.AppUtils;

import com.google.firebase.firestore.DocumentSnapshot;

import com.squareup.picasso.Picasso;

import java.net.URL;

public final class TaskResultListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final int mode;
    public final PendingTaskDetails details;

    public TaskResultListener(PendingTaskDetails details, int mode)
    {
        this.mode = mode;
        this.details = details;
    }

    @Override
    public final void onSuccess(Object result) {

        switch (this.mode) {
            case 0: {
                DocumentSnapshot snapshot = (DocumentSnapshot) result;

                if (snapshot.contains("screenshot_url")) {
                    try {
                        String url = snapshot.get("screenshot_url", String.class);
                        // This parse serves only as a check: a malformed or null value throws and
                        // sends control to the catch branch.
                        new URL(url).toURI();
                        Context context = details.getApplicationContext();
                        // Picasso loads into the image view asynchronously, so the dialog below is
                        // dismissed before the image appears.
                        Picasso.with(context).load(url).into(details.screenshotImage, null);
                    } catch (Exception invalidUrl) {
                        // Not a valid URL: the stored value is decoded into a bitmap instead
                        String encoded = snapshot.get("screenshot_url", String.class);
                        details.screenshotImage.setImageBitmap(AppUtils.decodeBitmap(encoded));
                    }

                    // Dismissed only when the snapshot has a screenshot_url field.
                    details.progressDialog.dismiss();
                }

                return;
            }
            case 1: {
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                TextView nameView = details.fullNameText;
                String fullName = snapshot.get("FullName", String.class);
                nameView.setText(fullName);
                details.progressDialog.dismiss();

                return;
            }
            default: {
                // Deletes pendingTasks/{pendingTaskId}; RejectSuccessListener then closes the
                // screen.
                details.firestore.collection("pendingTasks").document(details.pendingTaskId).delete().addOnSuccessListener(new RejectSuccessListener(details));
                return;
            }
        }
    }
}
