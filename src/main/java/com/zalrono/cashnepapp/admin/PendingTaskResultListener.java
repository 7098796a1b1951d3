/*
 * Serves two callers, chosen by constructor. With a holder, it writes the fetched document's
 * FullName into the row. With an ApproveDialogListener, it dismisses the details screen's dialog,
 * shows "Task Approved." and goes back. Each constructor sets exactly one of the two fields, so
 * the null check on holder picks the branch.
 */
package com.zalrono.cashnepapp.admin;

import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;

/** With a row: puts the user's name in it. With an approval: the wallet is updated, so it ends. */
public class PendingTaskResultListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final PendingTaskList.TaskViewHolder holder;
    public final ApproveDialogListener dialogListener;

    public PendingTaskResultListener(PendingTaskList.TaskViewHolder holder) {
        this.holder = holder;
        this.dialogListener = null;
    }

    public PendingTaskResultListener(ApproveDialogListener dialogListener) {
        this.holder = null;
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSuccess(Object result) {
        if (holder != null) {
            holder.userNameText.setText(((DocumentSnapshot) result).getString("FullName"));
            return;
        }
        PendingTaskDetails details = dialogListener.details;
        details.progressDialog.dismiss();
        Toast.makeText(details.getApplicationContext(), "Task Approved.", Toast.LENGTH_SHORT).show();
        details.onBackPressed();
    }
}
