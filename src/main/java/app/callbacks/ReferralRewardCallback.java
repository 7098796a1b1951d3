package app.callbacks;

import a4.o_2;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.activities.Activities;
import com.zalrono.cashnepapp.Earn.activities.Wallet;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;

import utils.AppUtils;

public final class ReferralRewardCallback implements OnSuccessListener {
    public final EarnDashboard dashboard;
    public final DocumentSnapshot snapshot;
    public final int mode;

    public ReferralRewardCallback(EarnDashboard dashboard, DocumentSnapshot snapshot, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.snapshot = snapshot;
    }

    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 0: onSuccess0((Void) o); break;
            default: onSuccess1((Void) o); break;
        }
    }

    private void onSuccess0(Void unused) {
        dashboard.notificationHelper.showNotification("Signup Bonus",
                "You have Received 2000 Coins Bonus from CashNep.",
                Wallet.class);
        if(snapshot.a("ref_complete") && !Boolean.parseBoolean(String.valueOf(snapshot.d
                ("ref_complete"))) && snapshot.a("referer_code") && !
                snapshot.h("referer_code", String.class).equals
                        ("")){
            dashboard.progressDialog.setMessage("Verifying Referral Code..");
            dashboard.progressDialog.show();
            String referer_code = snapshot.h("referer_code", String.class);
            ArrayList<String> refList = new ArrayList<>();
            Query query = dashboard.firestore.a("Users").h("refCode", referer_code);
            query.f();
            // Fetch the matching users once through a snapshot listener
            TaskCompletionSource resultSource = new TaskCompletionSource<>();
            TaskCompletionSource registrationSource = new TaskCompletionSource<>();
            c4.j_2.a_2 options = new c4.j_2.a_2();
            options.a = true;
            options.b = true;
            options.c = true;
            o_2 registration = query.b(i4.j_2.b, options
                    , null, new a4.e_2(resultSource, registrationSource, 1, 1));
            registrationSource.task.setResult(registration);
            Task task = resultSource.task;
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ReferralCodeListener(dashboard, refList));
        }
    }

    private void onSuccess1(Void unused) {
        dashboard.userRef.i("ref_complete", true);
        dashboard.notificationHelper.showNotification("Referral Bonus",
                "You got 10 Coins by Using " + snapshot.h
                        ("FullName", String.class) + "'s Code.",
                Activities.class);
        // St Referer Bonus
        TaskActivity activity = new TaskActivity();
        activity.setName("New Referral Bonus");
        activity.setDate(AppUtils.currentDate());
        activity.setApproved(true);
        activity.setPoint(20);
        int rf_count = Integer.parseInt(String.valueOf(snapshot.d("referral_count")))+1;
        dashboard.referrerRef.i("referral_count", rf_count);
        DocumentReference referrer_wallet = dashboard.referrerRef.c("Wallet").n(snapshot.g());
        Task<DocumentSnapshot> task = referrer_wallet.e();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FirestoreDocumentConsumer(dashboard, activity, referrer_wallet));
    }
}
