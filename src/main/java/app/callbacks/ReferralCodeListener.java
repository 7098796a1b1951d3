package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;

import g2.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ReferralCodeListener implements g2.c_2 {
    public ReferralCodeListener(EarnDashboard dashboard, ArrayList codes) {
        this.dashboard = dashboard;
        this.codes = codes;
    }

    public final ArrayList codes;

    public final EarnDashboard dashboard;

    @Override
    public final void a(g2.g_2 t) {
        EarnDashboard dashboard1 = dashboard;
        ArrayList codeExists = codes;
        Objects.requireNonNull(dashboard1);
        dashboard1.progressDialog.dismiss();
        // A lookup that matches no user is an invalid code, handled like one that failed.
        if (t.n() && ((QuerySnapshot) t.k()).size() > 0) {
            QuerySnapshot qs = (QuerySnapshot) t.k();
            Objects.requireNonNull(qs);
            ArrayList questList = new ArrayList(qs.e.b.size());
            Iterator it = qs.e.b.iterator();
            while (true) {
                x3.e_2.a_2 docIterator = (x3.e_2.a_2) it;
                if (!docIterator.hasNext()) {
                    break;
                }
                questList.add(qs.m((e4.d_2) docIterator.next()));
            }
            Iterator it2 = questList.iterator();
            while (it2.hasNext()) {
                DocumentSnapshot document = (DocumentSnapshot) it2.next();
                codeExists.add(document.getId());
            }
            if (codeExists.size() > 0) {
                String s = (String) codeExists.get(0);
                dashboard1.referrerRef = dashboard1.db.a("Users").n(s);
                g2.g_2<DocumentSnapshot> info = dashboard1.referrerRef.e();
                ((g_2) info).g(g2.i_2.a, new BonusRewardListener(dashboard1, 2));
            }
        } else {
            Toast.makeText(dashboard1.getApplicationContext(), "Can not Verify Your Referral Code.", Toast.LENGTH_SHORT).show();
            DocumentReference taskActivityRef = dashboard1.activitiesRef.m();
            TaskActivity taskActivity = new TaskActivity();
            taskActivity.setName("Invalid Referral Code");
            taskActivity.setPoint(0);
            taskActivity.setDate(AppUtils.getCurrentDate());
            taskActivity.setRejected(true);
            taskActivity.setReject_reason("Invalid or Wrong Referral Code.");
            taskActivityRef.g(taskActivity);
        }
    }
}
