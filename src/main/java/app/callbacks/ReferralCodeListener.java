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

    public final ArrayList codes;

    public final EarnDashboard dashboard;

    @Override
    public final void onComplete(Task t) {
        EarnDashboard dashboard1 = dashboard;
        ArrayList codeExists = codes;
        Objects.requireNonNull(dashboard1);
        dashboard1.progressDialog.dismiss();
        // A lookup that matches no user is an invalid code, handled like one that failed.
        if (t.isSuccessful() && ((QuerySnapshot) t.getResult()).size() > 0) {
            QuerySnapshot qs = (QuerySnapshot) t.getResult();
            Objects.requireNonNull(qs);
            ArrayList questList = new ArrayList(qs.snapshot.documents.size());
            Iterator it = qs.snapshot.documents.iterator();
            while (true) {
                ImmutableSortedSet.WrappedEntryIterator docIterator = (ImmutableSortedSet.WrappedEntryIterator) it;
                if (!docIterator.hasNext()) {
                    break;
                }
                questList.add(qs.convertDocument((Document) docIterator.next()));
            }
            Iterator it2 = questList.iterator();
            while (it2.hasNext()) {
                DocumentSnapshot document = (DocumentSnapshot) it2.next();
                codeExists.add(document.getId());
            }
            if (codeExists.size() > 0) {
                String s = (String) codeExists.get(0);
                dashboard1.referrerRef = dashboard1.db.collection("Users").document(s);
                Task<DocumentSnapshot> info = dashboard1.referrerRef.get();
                ((Task) info).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new BonusRewardListener(dashboard1, 2));
            }
        } else {
            Toast.makeText(dashboard1.getApplicationContext(), "Can not Verify Your Referral Code.", Toast.LENGTH_SHORT).show();
            DocumentReference taskActivityRef = dashboard1.activitiesRef.document();
            TaskActivity taskActivity = new TaskActivity();
            taskActivity.setName("Invalid Referral Code");
            taskActivity.setPoint(0);
            taskActivity.setDate(AppUtils.getCurrentDate());
            taskActivity.setRejected(true);
            taskActivity.setReject_reason("Invalid or Wrong Referral Code.");
            taskActivityRef.set(taskActivity);
        }
    }
}
