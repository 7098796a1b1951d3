/*
 * Moves coin rewards through three steps chosen by mode. Mode 0 writes a new wallet holding the
 * task's points, mode 1 adds the task's points to an existing wallet inside a transaction, and any
 * other mode saves the task as an activity. Mode 0 then hands over to ReferralRewardCallback mode
 * 0, mode 1 continues with this class's mode 2, and mode 2 hands over to ReferralRewardCallback
 * mode 1.
 */
package app.callbacks;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

public final class TaskRewardCallback implements OnSuccessListener {
    public final EarnDashboard dashboard;
    public final TaskActivity task;
    public final int mode;
    public final DocumentSnapshot snapshot;


    public TaskRewardCallback(EarnDashboard dashboard, TaskActivity task, DocumentSnapshot snapshot, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.task = task;
        this.snapshot = snapshot;
    }

    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 0: onSignupBonusSaved((Void) o); break;
            case 1: onWalletLoaded((DocumentSnapshot) o); break;
            default: onReferralBonusCredited((Void) o); break;
        }
    }


    private void onSignupBonusSaved(Void unused){
        int coinIncrement = task.getPoint();
        //Set Wallet Balance.
        HashMap<String, Object> data = new HashMap<>();
        // set replaces the whole wallet document, so the balance starts at exactly the task's
        // points.
        data.put("coin_balance", coinIncrement);
        dashboard.walletRef.set(data).addOnSuccessListener(new ReferralRewardCallback(dashboard, snapshot, 0)).addOnFailureListener(ErrorLogger.LOG_WALLET);
    }

    private void onWalletLoaded(DocumentSnapshot it){
        // The balance is read again in the transaction that adds to it, so a concurrent change is kept.
        dashboard.firestore.runTransaction(transaction -> {
            // The loaded snapshot it goes unused; with a balance of 2000 and 20 points, the
            // transaction writes 2020.
            int balance = Integer.parseInt(String.valueOf(transaction.get(dashboard.walletRef).get("coin_balance")));
            balance += task.getPoint();
            transaction.update(dashboard.walletRef, "coin_balance", balance);
            return null;
        }).addOnSuccessListener(new TaskRewardCallback(dashboard, task, snapshot, 2));
    }
    private void onReferralBonusCredited(Void unused){
        //Save Activity and Show msg @ coin Earned
        dashboard.activitiesRef.document().set(task).addOnSuccessListener(new ReferralRewardCallback(dashboard, snapshot, 1));
    }

}
