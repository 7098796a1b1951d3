/*
 * Routes the success results of asynchronous Firebase tasks back into the screens that started
 * them. Each constructor fixes a mode number and pairs a screen (target) with one extra object
 * (argument). onSuccess casts the task result to the type that mode expects and calls the matching
 * handler, which casts target and argument back. Several handlers start further Firestore writes
 * or reads and pass their results to other callbacks, so each mode is one link in a chain of
 * asynchronous steps. The district handler also owns the transaction that hands out per-district
 * user numbers.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.activities.TaskDetails;
import com.zalrono.cashnepapp.Earn.activities.TaskDetailsCallback;
import com.zalrono.cashnepapp.Earn.models.PendingTask;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;
import com.zalrono.cashnepapp.Finance.FinanceDashboard;
import com.zalrono.cashnepapp.Finance.activities.AddStore;
import com.zalrono.cashnepapp.Finance.activities.MoneyReceivedSaveListener;
import com.zalrono.cashnepapp.MainActivity;
import com.zalrono.cashnepapp.admin.PendingTaskDetails;
import com.zalrono.cashnepapp.admin.TaskResultListener;
import com.zalrono.cashnepapp.authentication.CompleteProfile;

import app.auth.SignInFragment;
import app.profile.ProfileSetupCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.HashMap;

import utils.AppUtils;

public final class ActionCallback implements OnSuccessListener {
    /**
     * Selects the handler in onSuccess; only the constructors set it, to a value from 0 to 7.
     */
    public final int mode;
    /**
     * Both fields are typed Object so one class can serve every screen, and each handler casts
     * them back to the types its constructor accepted.
     */
    public final Object target, argument;

    public ActionCallback(EarnDashboard dashboard, TaskActivity task) {
        mode = 0;
        target = dashboard;
        argument = task;
    }

    public ActionCallback(TaskDetails details, DocumentReference generatedTask) {
        mode = 1;
        target = details;
        argument = generatedTask;
    }

    public ActionCallback(AddStore addStore, DocumentReference baseColl) {
        mode = 2;
        target = addStore;
        argument = baseColl;
    }

    public ActionCallback(MoneyReceivedSaveListener listener, DocumentReference ref) {
        mode = 3;
        target = listener;
        argument = ref;
    }

    public ActionCallback(MainActivity mainActivity, ProgressDialog progressDialog) {
        mode = 4;
        target = mainActivity;
        argument = progressDialog;
    }

    public ActionCallback(PendingTaskDetails details, PendingTask task) {
        mode = 5;
        target = details;
        argument = task;
    }

    public ActionCallback(CompleteProfile completeProfile, DocumentReference ref) {
        mode = 6;
        target = completeProfile;
        argument = ref;
    }

    public ActionCallback(SignInFragment signInFragment, BottomSheetDialog sheetDialog) {
        mode = 7;
        target = signInFragment;
        argument = sheetDialog;
    }


    /**
     * The result's runtime type must match the handler's cast (Void, Uri or DocumentSnapshot), or
     * a ClassCastException is thrown. Mode 7 is the only mode that reaches the default branch,
     * since the constructors set no other value.
     */
    @Override
    public void onSuccess(Object o) {
        switch (mode) {
            case 0: onReferrerBalanceRaised((Void) o); break;
            case 1: onPendingTaskCreated((Void) o); break;
            case 2: onStoreAdded((Void) o); break;
            case 3: onBillUploaded((Uri) o); break;
            case 4: onVerificationEmailSent((Void) o); break;
            case 5: onTaskLoaded((DocumentSnapshot) o); break;
            case 6: onDistrictLoaded((DocumentSnapshot) o); break;
            default: onResetLinkSent((Void) o); break;
        }
    }
    
    private void onReferrerBalanceRaised(Void unused){
        TaskActivity task = (TaskActivity) argument;
        ((EarnDashboard)target).referrerRef.collection("Activity").document().set(task);
    }

    private void onPendingTaskCreated(Void unused){
        DocumentReference generatedTask = (DocumentReference) argument;
        Log.d("TAG", "uploadToFirebase: Pending Task Created. Creating Task Activity. id -> " + generatedTask
                .getId());
        // The activity starts neither approved nor rejected and carries the task's title, its coin
        // value as points and the uploaded screenshot URL.
        TaskActivity activity = new TaskActivity();
        activity.setName(((TaskDetails)target).task.getTitle());
        activity.setDate(AppUtils.currentDate());
        // getCoin returns text; a value that is not a whole number throws NumberFormatException
        // here, and the activity is never written.
        activity.setPoint(Integer.parseInt(((TaskDetails)target).task.getCoin()));
        activity.setApproved(false);
        activity.setRejected(false);
        // The activity document takes the task's id rather than a generated one, so writing again
        // for the same task replaces it. Once the write succeeds, TaskDetailsCallback with kind 1
        // continues.
        activity.setImage(((TaskDetails)target).screenshotUrl);
        ((TaskDetails)target).firestore.collection("Users").document(((TaskDetails)target).user.getUid()).collection("Activity").document(((TaskDetails)target).taskId).set(activity)
                .addOnSuccessListener(new TaskDetailsCallback((TaskDetails) target,1));
    }

    private void onStoreAdded(Void unused){
        AddStore addStore = (AddStore) target;
        DocumentReference baseColl = (DocumentReference) argument;
        Toast.makeText(addStore.getApplicationContext(), "New Account Added", Toast.LENGTH_SHORT)
                .show();
        // store_id is saved before the dashboard opens; apply updates the in-memory preferences at
        // once and writes them to disk in the background.
        SharedPreferences.Editor editor = addStore.prefs.edit();
        editor.putString("store_id", baseColl.getId());
        Log.d("TAG", "onCreate: Store id ->  " + baseColl.getId());
        editor.apply();
        addStore.startActivity(new Intent(addStore.getApplicationContext(),
                FinanceDashboard.class));
        addStore.finish();
    }

    private void onBillUploaded(Uri billUrl){
        MoneyReceivedSaveListener listener = (MoneyReceivedSaveListener) target;
        DocumentReference ref = (DocumentReference) argument;
        // The dialog is closed and the screen is left right after update is called, without
        // waiting for the bill write to finish.
        listener.activity.progressDialog.dismiss();
        // The upload result is the file's Uri, which is stored as text in the record's bill field.
        ref.update("bill", billUrl.toString());
        listener.activity.onBackPressed();
    }

    private void onVerificationEmailSent(Void unused){
        Toast.makeText(((MainActivity)target).getApplicationContext(), "Verification Email Sent.",
                Toast.LENGTH_SHORT).show();
        ((ProgressDialog) argument).dismiss();
    }

    private void onTaskLoaded(DocumentSnapshot snapshot){
        PendingTaskDetails details = (PendingTaskDetails) target;
        PendingTask task = (PendingTask) argument;
        details.getSupportActionBar().setTitle(snapshot.get("description", String.class));
        Log.d("TAG", "onSuccess: " + snapshot.getData());
        // The pending task and the submitting user are read at the same time, not one after the
        // other. TaskResultListener kinds 0 and 1 tell the two results apart, and both run on the
        // main thread.
        details.firestore.collection("pendingTasks").document(details.pendingTaskId).get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskResultListener(details, 0));
        details.firestore.collection("Users").document(task.getUser_id()).get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskResultListener(details,1));
    }

    private void onDistrictLoaded(DocumentSnapshot snapshot){
        CompleteProfile completeProfile = (CompleteProfile) target;
        DocumentReference ref = (DocumentReference) argument;
        if (snapshot.exists()) {
            // The count is read and raised in one step, so two users of a district never share a number.
            completeProfile.firestore.runTransaction(transaction -> nextUserCount(transaction, ref, null))
                    .addOnSuccessListener(user_count -> {
                        // With districtCode "AB" and a stored user_count of 10005, the transaction
                        // returns 10006 and the username becomes "AB10006".
                        String username = completeProfile.districtCode + user_count;
                        // A failed username write goes to SignupBonusErrorLogger, while a failed
                        // transaction goes to ErrorLogger.
                        completeProfile.userDocument.update("username", username)
                                .addOnSuccessListener(new ProfileSetupCallback(completeProfile
                                        , 1))
                                .addOnFailureListener(SignupBonusErrorLogger.PRINT_STACK_TRACE);
                    }).addOnFailureListener(ErrorLogger.PRINT_ERROR);
        } else {
            Log.d("TAG", "onItemSelected: " + completeProfile.districtCode + "1");
            HashMap<String, Object> data = new HashMap<>();
            data.put("name", completeProfile.districts[completeProfile.selectedIndex]);
            // 10001 is the first number handed out when this transaction creates the district.
            data.put("user_count", 10001);
            // Created, or raised if another user created it meanwhile; kind 2 names the user after the count.
            completeProfile.firestore.runTransaction(transaction -> nextUserCount(transaction, ref, data))
                    .addOnSuccessListener(new ProfileSetupCallback(completeProfile, 2));
        }
        // These steps run as soon as the transaction has started, not after it finishes, so the
        // screen closes while the count and username writes may still be pending.
        Toast.makeText(completeProfile.getApplicationContext(), "Profile Updated.", Toast.LENGTH_SHORT).show();
        completeProfile.startActivity(new Intent(completeProfile.getApplicationContext(), EarnDashboard.class));
        completeProfile.finish();
    }

    /** The district's next user number, read and written in one step; a missing district is created from data. */
    private static int nextUserCount(Transaction transaction, DocumentReference ref, HashMap<String, Object> data)
            throws FirebaseFirestoreException {
        // Firestore reruns this function if ref changes before commit, so it reads and writes only
        // through transaction.
        DocumentSnapshot district = transaction.get(ref);
        if (!district.exists()) {
            // The number returned is data's user_count, so data must hold an Integer under that
            // key for the cast to succeed.
            transaction.set(ref, data);
            return (int) data.get("user_count");
        }
        // String.valueOf followed by parseInt accepts the number however Firestore returns it, for
        // example a Long 10005 gives 10006. A missing field gives the text "null", the parse
        // throws, and the transaction fails.
        int user_count = 1 + Integer.parseInt(String.valueOf(district.get("user_count")));
        transaction.update(ref, "user_count", user_count);
        return user_count;
    }

    private void onResetLinkSent(Void unused){
        ((SignInFragment)target).progressDialog.dismiss();
        Toast.makeText(((SignInFragment)target).requireContext(), "Reset link sent to your email. Check Inbox/Spam Folder.", Toast.LENGTH_SHORT).show();
        ((BottomSheetDialog) argument).dismiss();
    }
}
