/*
 * One click handler for many screens. Each constructor overload stores its host and fixes a kind,
 * and onClick casts the host back to that type. Some branches only start an activity or launch a
 * picker. The withdraw, add-store and add-task branches check input, then write a new Firestore
 * document and pass success to a screen-specific callback.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.auth.SignInFragment;
import app.finance.Account;
import app.tasks.FailureListener;
import utils.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.activities.EditProfile;
import com.zalrono.cashnepapp.Earn.activities.Referral;
import com.zalrono.cashnepapp.Earn.activities.UserProfile;
import com.zalrono.cashnepapp.Earn.activities.Wallet;
import com.zalrono.cashnepapp.Earn.activities.Withdraw;
import com.zalrono.cashnepapp.Earn.activities.WithdrawCallback;
import com.zalrono.cashnepapp.Earn.fragments.TaskCategoriesFragment;
import com.zalrono.cashnepapp.Earn.models.Task;
import com.zalrono.cashnepapp.Earn.models.Withdrawals;
import com.zalrono.cashnepapp.Finance.activities.AddStore;
import com.zalrono.cashnepapp.Finance.activities.EditCustomer;
import com.zalrono.cashnepapp.Finance.activities.MoneyGiven;
import com.zalrono.cashnepapp.admin.AddTask;
import com.zalrono.cashnepapp.admin.TaskAddedListener;
import com.zalrono.cashnepapp.authentication.PhoneUI;

import java.util.Objects;

public final class ViewClickListener implements View.OnClickListener {
    public ViewClickListener(EarnDashboard host) {
        this.host = host;
        this.kind = 0;
    }

    public ViewClickListener(Referral host) {
        this.host = host;
        this.kind = 1;
    }

    public ViewClickListener(UserProfile host) {
        this.host = host;
        this.kind = 2;
    }

    public ViewClickListener(Withdraw host) {
        this.host = host;
        this.kind = 3;
    }

    public ViewClickListener(TaskCategoriesFragment host) {
        this.host = host;
        this.kind = 4;
    }

    public ViewClickListener(AddStore host) {
        this.host = host;
        this.kind = 5;
    }

    public ViewClickListener(EditCustomer host) {
        this.host = host;
        this.kind = 6;
    }

    public ViewClickListener(MoneyGiven host) {
        this.host = host;
        this.kind = 7;
    }

    public ViewClickListener(AddTask host) {
        this.host = host;
        this.kind = 8;
    }

    public ViewClickListener(SignInFragment host) {
        this.host = host;
        this.kind = 9;
    }

    public final Object host;

    /**
     * 0 EarnDashboard, 1 Referral, 2 UserProfile, 3 Withdraw, 4 TaskCategoriesFragment, 5
     * AddStore, 6 EditCustomer, 7 MoneyGiven, 8 AddTask, 9 SignInFragment.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 9 (SignInFragment) has no case of its own and lands here; PhoneUI is opened
            // with the extra from=login.
            default:
                SignInFragment signInFragment = (SignInFragment) this.host;
                Objects.requireNonNull(signInFragment);
                Intent intent = new Intent(signInFragment.getActivity(), PhoneUI.class);
                intent.putExtra("from", "login");
                signInFragment.startActivity(intent);
                break;
            case 0:
                EarnDashboard earnDashboard = (EarnDashboard) this.host;
                Objects.requireNonNull(earnDashboard);
            earnDashboard.startActivity(new Intent(earnDashboard.getApplicationContext(), EditProfile.class));
                break;
            case 1:
                Referral referral = (Referral) this.host;
                Objects.requireNonNull(referral);
                // A plain-text ACTION_SEND carries the referral code as its body, wrapped in a
                // chooser so the user picks the sharing app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Your Referral Code");
                sendIntent.putExtra(Intent.EXTRA_TEXT, referral.referralCode);
                referral.startActivity(Intent.createChooser(sendIntent, "Share Code via"));
                break;
            case 2:
                UserProfile userProfile = (UserProfile) this.host;
                Objects.requireNonNull(userProfile);
                userProfile.startActivity(new Intent(userProfile.getApplicationContext(), EditProfile.class));
                break;
            case 3:
                Withdraw withdraw = (Withdraw) this.host;
                // The balance is null until the wallet has loaded, which counts as not enough.
                if (withdraw.coinBalance != null && withdraw.coinBalance>= 4000){
                    withdraw.progressDialog.setMessage("Sending Withdraw Request..");
                    withdraw.progressDialog.show();
                    // The wallet document sits under the user's own document, and both ids are the
                    // user's uid.
                    DocumentReference walletRef = withdraw.db.collection("Users").document(withdraw.user.getUid()).collection("Wallet").document(withdraw.user.getUid());

                    // Keyed by uid, so a new request replaces any earlier withdrawal document for
                    // the same user, because set without merge overwrites it.
                    DocumentReference withdrawalRef = withdraw.db.collection("Withdrawals").document(withdraw.user.getUid());

                    Withdrawals withdrawals = new Withdrawals();
                    withdrawals.setFullName(withdraw.user.getDisplayName());
                    // The fixed rate is 4000 coins to 1000 rupees. All three status flags start
                    // false, which marks the request as pending.
                    withdrawals.setCoin_amount(4000);
                    withdrawals.setRupees_amount(1000);
                    withdrawals.setApproved(false);
                    withdrawals.setReviewed(false);
                    withdrawals.setRejected(false);
                    withdrawals.setUser_id(withdraw.user.getUid());
                    withdrawals.setRequest_date(AppUtils.currentDate());
                    // WithdrawCallback kind 0 receives both references after the request is
                    // stored, and a failure goes to FailureListener on the same screen.
                    withdrawalRef.set(withdrawals).addOnSuccessListener(new WithdrawCallback(withdraw, walletRef, withdrawalRef, 0)).addOnFailureListener(new FailureListener(withdraw));
                }else {
                    withdraw.progressDialog.dismiss();
                    Toast.makeText(withdraw.getApplicationContext(), "Not Enough Balance", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                TaskCategoriesFragment categoriesFragment = (TaskCategoriesFragment) this.host;
                Objects.requireNonNull(categoriesFragment);
                categoriesFragment.startActivity(new Intent(categoriesFragment.getActivity(), Wallet.class));
                break;
            case 5:
                AddStore addStore = (AddStore) this.host;
                // Fields are checked in order and the chain stops at the first empty one, so only
                // one error shows per click.
                if (addStore.storeNameInput.getText().toString().isEmpty()){
                    addStore.storeNameInput.setError("Required");
                }else if (addStore.addressInput.getText().toString().isEmpty()){
                    addStore.addressInput.setError("Account Name Required");
                }else if (addStore.mobileInput.getText().toString().isEmpty()){
                    addStore.mobileInput.setError("Required");
                }else{
                    DocumentReference ref = addStore.firestore.collection("Finance").document(addStore.currentUser.getUid()).collection("Accounts").document();
                    Account account = new Account();
                    account.name = addStore.storeNameInput.getText().toString();
                    account.address = addStore.addressInput.getText().toString();
                    account.mobile_no = addStore.mobileInput.getText().toString();
                    // Only success is handled here; ActionCallback gets the screen and the new
                    // reference.
                    ref.set(account).addOnSuccessListener(new ActionCallback(addStore, ref));
                }
                break;
            case 6:
                EditCustomer editCustomer = (EditCustomer) this.host;
                // Opens the screen's picker limited to the image MIME type; the chosen image is
                // handled by whatever the picker was registered with.
                editCustomer.imagePicker.launch("image/*", null);
                break;
            case 7:
                MoneyGiven moneyGiven = (MoneyGiven) this.host;
                moneyGiven.billPicker.launch("image/*", null);
                break;
            case 8:
                AddTask addTask = (AddTask) this.host;
                // Becomes true only when every check below passes. The category check shows a
                // toast instead of a field error.
                boolean isValid = false;
                if (addTask.binding.titleInput.getText().toString().isEmpty()){
                    addTask.binding.titleInput.setError("Required");
                }else if (addTask.binding.descriptionInput.getText().toString().isEmpty()){
                    addTask.binding.descriptionInput.setError("Required");
                }else if (addTask.binding.linkInput.getText().toString().isEmpty()){
                    addTask.binding.linkInput.setError("Required");
                }else if (addTask.binding.coinInput.getText().toString().isEmpty()){
                    addTask.binding.coinInput.setError("Required");
                }else if (addTask.category==null || addTask.category.isEmpty()){
                    Toast.makeText(addTask.getApplicationContext(), "Select Category", Toast.LENGTH_SHORT).show();
                }else if (addTask.image==null || addTask.image.isEmpty()){
                    // without an image the task is not saved
                }else {
                    isValid = true;
                }
                if (isValid){
                    addTask.progressDialog.show();
                    DocumentReference ref = addTask.db.collection("Tasks").document();
                    Task task = new Task();
                    task.setTitle(addTask.binding.titleInput.getText().toString());
                    task.setDescription(addTask.binding.descriptionInput.getText().toString());
                    // Every task gets the same four-step instruction text rather than user input.
                    task.setInstruction("1. Go to the given Task link. \n2. Perform Required Task. \n3. Take a Screenshot and Upload. \n4. Submit the Task.");
                    // The coin amount is stored as the entered text, not parsed to a number.
                    task.setCoin(addTask.binding.coinInput.getText().toString());
                    task.setLink(addTask.binding.linkInput.getText().toString());
                    task.setCategory(addTask.category);
                    task.setImage(addTask.image);
                    ref.set(task).addOnSuccessListener(new TaskAddedListener(addTask)).addOnFailureListener(new FailureListener(addTask));
                    Log.d("TAG", "addTask: "+task.toString());
                }
                break;
        }
    }
}
