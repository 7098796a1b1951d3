package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

    public final int kind;

    @Override
    public final void onClick(View p1) {
        switch (kind) {
            default:
                SignInFragment c = (SignInFragment) this.host;
                Objects.requireNonNull(c);
                Intent i = new Intent(c.getActivity(), PhoneUI.class);
                i.putExtra("from", "login");
                c.startActivity(i);
                break;
            case 0:
                EarnDashboard c4 = (EarnDashboard) this.host;
                Objects.requireNonNull(c4);
            c4.startActivity(new Intent(c4.getApplicationContext(), EditProfile.class));
                break;
            case 1:
                Referral c5 = (Referral) this.host;
                Objects.requireNonNull(c5);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Your Referral Code");
                sendIntent.putExtra(Intent.EXTRA_TEXT, c5.referralCode);
                c5.startActivity(Intent.createChooser(sendIntent, "Share Code via"));
                break;
            case 2:
                UserProfile b = (UserProfile) this.host;
                Objects.requireNonNull(b);
                b.startActivity(new Intent(b.getApplicationContext(), EditProfile.class));
                break;
            case 3:
                Withdraw b2 = (Withdraw) this.host;
                // The balance is null until the wallet has loaded, which counts as not enough.
                if (b2.amount != null && b2.amount>= 4000){
                    b2.progressDialog.setMessage("Sending Withdraw Request..");
                    b2.progressDialog.show();
                    DocumentReference ref2 = b2.db.collection("Users").document(b2.user.getUid()).collection("Wallet").document(b2.user.getUid());

                    DocumentReference ref3 = b2.db.collection("Withdrawals").document(b2.user.getUid());

                    Withdrawals withdrawals = new Withdrawals();
                    withdrawals.setFullName(b2.user.getDisplayName());
                    withdrawals.setCoin_amount(4000);
                    withdrawals.setRupees_amount(1000);
                    withdrawals.setApproved(false);
                    withdrawals.setReviewed(false);
                    withdrawals.setRejected(false);
                    withdrawals.setUser_id(b2.user.getUid());
                    withdrawals.setRequest_date(AppUtils.getCurrentDate());
                    ref3.set(withdrawals).addOnSuccessListener(new WithdrawCallback(b2, ref2, ref3, 0)).addOnFailureListener(new FailureListener(b2));
                }else {
                    b2.progressDialog.dismiss();
                    Toast.makeText(b2.getApplicationContext(), "Not Enough Balance", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                TaskCategoriesFragment c6 = (TaskCategoriesFragment) this.host;
                Objects.requireNonNull(c6);
                c6.startActivity(new Intent(c6.getActivity(), Wallet.class));
                break;
            case 5:
                AddStore c7 = (AddStore) this.host;
                if (c7.storeNameInput.getText().toString().isEmpty()){
                    c7.storeNameInput.setError("Required");
                }else if (c7.accountNameInput.getText().toString().isEmpty()){
                    c7.accountNameInput.setError("Account Name Required");
                }else if (c7.detailsInput.getText().toString().isEmpty()){
                    c7.detailsInput.setError("Required");
                }else{
                    DocumentReference ref = c7.firestore.collection("Finance").document(c7.currentUser.getUid()).collection("Accounts").document();
                    Account account = new Account();
                    account.name = c7.storeNameInput.getText().toString();
                    account.address = c7.accountNameInput.getText().toString();
                    account.mobile_no = c7.detailsInput.getText().toString();
                    ref.set(account).addOnSuccessListener(new ActionCallback(c7, ref));
                }
                break;
            case 6:
                EditCustomer e = (EditCustomer) this.host;
                e.imagePicker.launch("image/*", null);
                break;
            case 7:
                MoneyGiven t = (MoneyGiven) this.host;
                t.billPicker.launch("image/*", null);
                break;
            case 8:
                AddTask a = (AddTask) this.host;
                boolean isValid = false;
                if (((EditText) a.binding.titleInput).getText().toString().isEmpty()){
                    ((EditText) a.binding.titleInput).setError("Required");
                }else if (((EditText) a.binding.descriptionInput).getText().toString().isEmpty()){
                    ((EditText) a.binding.descriptionInput).setError("Required");
                }else if (((EditText) a.binding.linkInput).getText().toString().isEmpty()){
                    ((EditText) a.binding.linkInput).setError("Required");
                }else if (((EditText) a.binding.coinInput).getText().toString().isEmpty()){
                    ((EditText) a.binding.coinInput).setError("Required");
                }else if (a.category==null || a.category.isEmpty()){
                    Toast.makeText(a.getApplicationContext(), "Select Category", Toast.LENGTH_SHORT).show();
                }else if (a.image==null || a.image.isEmpty()){
                    // without an image the task is not saved
                }else {
                    isValid = true;
                }
                if (isValid){
                    a.progressDialog.show();
                    DocumentReference ref = a.db.collection("Tasks").document();
                    Task task = new Task();
                    task.setTitle(((EditText) a.binding.titleInput).getText().toString());
                    task.setDescription(((EditText) a.binding.descriptionInput).getText().toString());
                    task.setInstruction("1. Go to the given Task link. \n2. Perform Required Task. \n3. Take a Screenshot and Upload. \n4. Submit the Task.");
                    task.setCoin(((EditText) a.binding.coinInput).getText().toString());
                    task.setLink(((EditText) a.binding.linkInput).getText().toString());
                    task.setCategory(a.category);
                    task.setImage(a.image);
                    ref.set(task).addOnSuccessListener(new TaskAddedListener(a)).addOnFailureListener(new FailureListener(a));
                    Log.d("TAG", "addTask: "+task.toString());
                }
                break;
        }
    }
}
