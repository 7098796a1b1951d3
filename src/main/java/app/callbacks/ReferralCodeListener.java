/*
 * Finishes a Firestore query that looks up a referral code. It dismisses the progress dialog
 * first. If at least one document matches, the match ids are appended to the caller's list, the
 * first becomes the referrer, and the referrer's Users document is read and passed to
 * BonusRewardListener with step 2. A failed query or an empty result shows a toast and stores a
 * rejected, zero-point "Invalid Referral Code" activity.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.model.Document;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ReferralCodeListener implements OnCompleteListener {
    public ReferralCodeListener(EarnDashboard dashboard, ArrayList codes) {
        this.dashboard = dashboard;
        this.codes = codes;
    }

    /**
     * Supplied by the caller and only appended to, never cleared. If it already holds ids, index 0
     * stays the earlier entry.
     */
    public final ArrayList codes;

    public final EarnDashboard dashboard;

    @Override
    public final void onComplete(Task task) {
        Objects.requireNonNull(dashboard);
        dashboard.progressDialog.dismiss();
        // A lookup that matches no user is an invalid code, handled like one that failed.
        if (task.isSuccessful() && ((QuerySnapshot) task.getResult()).size() > 0) {
            QuerySnapshot querySnapshot = (QuerySnapshot) task.getResult();
            Objects.requireNonNull(querySnapshot);
            // Walks the snapshot's internal sorted document set and converts each Document into a
            // DocumentSnapshot, building the list of matches in query order.
            ArrayList documents = new ArrayList(querySnapshot.snapshot.documents.size());
            Iterator entryIterator = querySnapshot.snapshot.documents.iterator();
            while (true) {
                ImmutableSortedSet.WrappedEntryIterator docIterator = (ImmutableSortedSet.WrappedEntryIterator) entryIterator;
                if (!docIterator.hasNext()) {
                    break;
                }
                documents.add(querySnapshot.convertDocument((Document) docIterator.next()));
            }
            Iterator documentIterator = documents.iterator();
            while (documentIterator.hasNext()) {
                DocumentSnapshot document = (DocumentSnapshot) documentIterator.next();
                codes.add(document.getId());
            }
            // With several matches only the first id is used. For example, if two users share a
            // code, whichever comes first in query order becomes the referrer.
            if (codes.size() > 0) {
                String referrerId = (String) codes.get(0);
                // Kept on the dashboard so later steps in the bonus chain can reach the referrer
                // document.
                dashboard.referrerRef = dashboard.firestore.collection("Users").document(referrerId);
                Task<DocumentSnapshot> referrerRead = dashboard.referrerRef.get();
                referrerRead.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new BonusRewardListener(dashboard, 2));
            }
        } else {
            Toast.makeText(dashboard.getApplicationContext(), "Can not Verify Your Referral Code.", Toast.LENGTH_SHORT).show();
            DocumentReference taskActivityRef = dashboard.activitiesRef.document();
            TaskActivity taskActivity = new TaskActivity();
            taskActivity.setName("Invalid Referral Code");
            taskActivity.setPoint(0);
            taskActivity.setDate(AppUtils.currentDate());
            taskActivity.setRejected(true);
            taskActivity.setReject_reason("Invalid or Wrong Referral Code.");
            taskActivityRef.set(taskActivity);
        }
    }
}
