/*
 * Continues the signup chain after a wallet or a referral activity is saved; mode 0 or any other
 * value chooses the step. After the wallet is created, it shows the signup notification. If the
 * snapshot names a referral code that has not been used, it looks up the user who holds that code
 * and passes the result to ReferralCodeListener. After the referral activity is saved, it marks
 * the referral complete, raises the referrer's referral count and reads the referrer's wallet so
 * FirestoreDocumentConsumer can credit it.
 */
package app.callbacks;

import com.google.firebase.firestore.ListenerRegistration;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.GetViaSnapshotListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.util.Executors;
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
            case 0: onWalletCreated((Void) o); break;
            default: onReferralActivitySaved((Void) o); break;
        }
    }

    private void onWalletCreated(Void unused) {
        dashboard.notificationHelper.showNotification("Signup Bonus",
                "You have Received 2000 Coins Bonus from CashNep.",
                Wallet.class);
        // The check runs only if ref_complete is present and does not read as true, and
        // referer_code is present and not empty. Any text other than "true", in any letter case,
        // counts as false.
        if(snapshot.contains("ref_complete") && !Boolean.parseBoolean(String.valueOf(snapshot.get
                ("ref_complete"))) && snapshot.contains("referer_code") && !
                snapshot.get("referer_code", String.class).equals
                        ("")){
            dashboard.progressDialog.setMessage("Verifying Referral Code..");
            dashboard.progressDialog.show();
            String referer_code = snapshot.get("referer_code", String.class);
            ArrayList<String> refList = new ArrayList<>();
            // All users whose refCode equals the code are matched; refList starts empty and goes
            // to ReferralCodeListener with the result.
            Query query = dashboard.firestore.collection("Users").whereEqualTo("refCode", referer_code);
            query.validateHasExplicitOrderByForLimitToLast();
            // Fetch the matching users once through a snapshot listener
            TaskCompletionSource resultSource = new TaskCompletionSource<>();
            TaskCompletionSource registrationSource = new TaskCompletionSource<>();
            EventManager.ListenOptions options = new EventManager.ListenOptions();
            options.includeDocumentMetadataChanges = true;
            options.includeQueryMetadataChanges = true;
            // The options ask for metadata changes and, when online, for data synced with the
            // server before a result is reported.
            options.waitForSyncWhenOnline = true;
            // The listener runs on the direct executor. Its registration is put into
            // registrationSource right after, and ReferralCodeListener runs on the main thread
            // once resultSource's task completes.
            ListenerRegistration registration = query.addSnapshotListenerInternal(Executors.DIRECT_EXECUTOR, options
                    , null, new GetViaSnapshotListener(resultSource, registrationSource, 1, 1));
            registrationSource.task.setResult(registration);
            Task task = resultSource.task;
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ReferralCodeListener(dashboard, refList));
        }
    }

    private void onReferralActivitySaved(Void unused) {
        // ref_complete becomes true before anything else, so onWalletCreated's check fails for any
        // snapshot of this document read afterwards.
        dashboard.userRef.update("ref_complete", true);
        dashboard.notificationHelper.showNotification("Referral Bonus",
                "You got 10 Coins by Using " + snapshot.get
                        ("FullName", String.class) + "'s Code.",
                Activities.class);
        // St Referer Bonus
        TaskActivity activity = new TaskActivity();
        // The referrer's activity is worth 20 points and is created already approved.
        activity.setName("New Referral Bonus");
        activity.setDate(AppUtils.currentDate());
        activity.setApproved(true);
        activity.setPoint(20);
        // The count comes from the snapshot, not from a fresh read: a stored 4 is written as 5. A
        // missing field makes parseInt throw.
        int rf_count = Integer.parseInt(String.valueOf(snapshot.get("referral_count")))+1;
        dashboard.referrerRef.update("referral_count", rf_count);
        // The referrer's Wallet entry is named after the snapshot's id; once it is read,
        // FirestoreDocumentConsumer receives it on the main thread together with the activity and
        // the reference.
        DocumentReference referrer_wallet = dashboard.referrerRef.collection("Wallet").document(snapshot.getId());
        Task<DocumentSnapshot> task = referrer_wallet.get();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FirestoreDocumentConsumer(dashboard, activity, referrer_wallet));
    }
}
