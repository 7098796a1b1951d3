/*
 * Reacts to a successful Firebase task on the earn dashboard, and the constructor's step value
 * picks what to do with the result. Step 0 reads the user document: if the email flag is still
 * "false", it flips the flag and records a 2000-point signup bonus. Step 1 runs after a
 * verification email is sent; it tells the user and logs them out. Any other step
 * (ReferralCodeListener passes 2) checks the referrer's referral count, builds a 10-point referral
 * bonus and hands it, with a fresh wallet read, to TaskRewardCallback.
 */
package app.callbacks;

import android.widget.Toast;

import utils.AppUtils;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.HashMap;
import java.util.Map;

public final class BonusRewardListener implements com.google.android.gms.tasks.OnSuccessListener {

    public BonusRewardListener(EarnDashboard dashboard, int step) {
        super();
        kind = step;
        this.dashboard = dashboard;
    }


    public final EarnDashboard dashboard;

    /**
     * Branch selector: 0 checks the signup bonus, 1 follows the verification email, and any other
     * value is treated as the referrer snapshot.
     */
    public final int kind;

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                DocumentSnapshot verifySnapshot = (DocumentSnapshot) result;
                // Only the exact string "false" grants the bonus. A missing field or any other
                // value does nothing, and writing "true" first means a later read of the same
                // document skips this branch.
                if (verifySnapshot.contains("isEmailVerified") && verifySnapshot.get("isEmailVerified", String.class).equals("false")) {
                    Map verifyBonus = new HashMap();
                    verifyBonus.put("isEmailVerified", "true");
                    dashboard.userRef.update(verifyBonus);
                    TaskActivity taskActivity = new TaskActivity();
                    taskActivity.setApproved(true);
                    taskActivity.setName("Signup Bonus");
                    taskActivity.setPoint(2000);
                    taskActivity.setDate(AppUtils.currentDate());
                    dashboard.activitiesRef.document().set(taskActivity).addOnSuccessListener(new TaskRewardCallback(dashboard, taskActivity, verifySnapshot, 0)).addOnFailureListener(SignupBonusErrorLogger.LOG_ERROR);
                    break;
                } else {
                    break;
                }
            default:
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                // The dialog is dismissed before the limit check, so both the bonus path and the
                // limit toast close it.
                dashboard.progressDialog.dismiss();
                // The count is parsed from its string form. For example, a stored 50 becomes "50"
                // and then 50, which passes, while 51 shows the limit toast. A missing field also
                // shows the toast, and a non-numeric value throws NumberFormatException.
                if (snapshot.contains("referral_count") && Integer.parseInt(String.valueOf(snapshot.get("referral_count"))) <= 50) {
                    TaskActivity task = new TaskActivity();
                    task.setName("Referral Bonus");
                    task.setDate(AppUtils.currentDate());
                    task.setApproved(true);
                    task.setPoint(10);
                    Task<DocumentSnapshot> walletRead = dashboard.walletRef.get();
                    // The wallet read completes on the main thread and passes to
                    // TaskRewardCallback kind 1 together with the 10-point activity and the
                    // referrer snapshot.
                    walletRead.addOnSuccessListener(TaskExecutors.MAIN_THREAD,new TaskRewardCallback(dashboard, task, snapshot, 1));
                } else {
                    Toast.makeText(dashboard.getApplicationContext(), "Max Referral Limited Reached for the given Code.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                dashboard.progressDialog.dismiss();
                Toast.makeText(dashboard.getApplicationContext(), "Sent ! Check Your Email Inbox/Spam Folder and Verify. And Login Again.", Toast.LENGTH_SHORT).show();
                // Logout comes after the toast so the user signs in again once the link has been
                // followed.
                dashboard.logout();
                break;
        }
    }
}
