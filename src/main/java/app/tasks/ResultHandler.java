/*
 * One Play Services success listener class serves several screens: each constructor stores a fixed
 * kind with the object it acts on, and onSuccess switches on that kind and casts target to the
 * matching type. Kind 0 forwards the result to a TaskCompletionSource. Other branches fill views
 * from a Firestore document (referral code, profile fields, coin balance), close edit or delete
 * screens with a toast or navigation, or route from the splash screen based on the user document.
 * The default branch finishes registration by updating the signed-in user's profile and writing a
 * new Users document.
 */
package app.tasks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.activities.Referral;
import com.zalrono.cashnepapp.Earn.activities.UserProfile;
import com.zalrono.cashnepapp.Earn.fragments.TaskCategoriesFragment;
import com.zalrono.cashnepapp.Finance.FinanceDashboard;
import com.zalrono.cashnepapp.Finance.activities.CustomerDetails;
import com.zalrono.cashnepapp.Finance.activities.EditCustomer;
import com.zalrono.cashnepapp.Finance.activities.EditMoneyGiven;
import com.zalrono.cashnepapp.Finance.activities.EditMoneyReceived;
import com.zalrono.cashnepapp.Finance.activities.UpdateStore;
import com.zalrono.cashnepapp.SplashActivity;
import com.zalrono.cashnepapp.admin.PendingTaskList;
import com.zalrono.cashnepapp.authentication.CompleteProfile;

import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.FirebaseUser;
import app.auth.RegisterFragment;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.HashMap;

import utils.AppUtils;

public final class ResultHandler implements com.google.android.gms.tasks.OnSuccessListener {

    /**
     * Set only by the constructors: 0 to 8 each have a case, and the RegisterFragment constructor
     * sets 9, which has no case and so runs the default branch.
     */
    public final int kind;

    /**
     * Its runtime type always matches kind because both are final and set together, so the casts
     * in onSuccess hold for any instance built through these constructors.
     */
    public final Object target;

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            // The result is passed on unchanged, completing the source's task with it.
            case 0:
                ((TaskCompletionSource) this.target).task.setResult(result);
                return;
            case 1:
                // The result is not read; the code shown is the one already stored on the
                // activity.
                Referral referral = (Referral) this.target;
                referral.referralText.setText(referral.referralCode);
                referral.progressDialog.setMessage("Success!");
                // Dismissing only while shown avoids calling dismiss on a dialog that has already
                // been closed.
                if (referral.progressDialog.isShowing()) {
                    referral.progressDialog.dismiss();
                    return;
                }
                return;
            case 2:
                UserProfile userProfile = (UserProfile) this.target;
                // result must be the document type read below. Any other result type throws
                // ClassCastException here.
                com.google.firebase.firestore.DocumentSnapshot profileDoc = (com.google.firebase.firestore.DocumentSnapshot) result;
                userProfile.getSupportActionBar().setTitle(profileDoc.get("FullName", String.class));
                userProfile.binding.fullNameText.setText(profileDoc.get("FullName", String.class));
                // A document without an Email field shows a placeholder instead of an empty view.
                if (profileDoc.get("Email", String.class) != null) {
                    userProfile.binding.emailText.setText(profileDoc.get("Email", String.class));
                } else {
                    userProfile.binding.emailText.setText("No Email Set");
                }
                // Field names are case-sensitive and must match the stored document exactly: these
                // are lowercase, while FullName and Email are capitalized.
                userProfile.binding.phoneText.setText(profileDoc.get("phone", String.class));
                userProfile.binding.cityText.setText(profileDoc.get("city", String.class));
                userProfile.binding.districtText.setText(profileDoc.get("district", String.class));
                userProfile.binding.usernameText.setText(profileDoc.get("username", String.class));
                // The stored profile_image string is turned into a Bitmap by AppUtils.decodeBitmap
                // before it is shown.
                userProfile.binding.profileImage.setImageBitmap(AppUtils.decodeBitmap(profileDoc.get("profile_image", String.class)));
                userProfile.progressDialog.dismiss();
                return;
            case 3:
                TaskCategoriesFragment taskCategoriesFragment = (TaskCategoriesFragment) this.target;
                com.google.firebase.firestore.DocumentSnapshot balanceDoc = (com.google.firebase.firestore.DocumentSnapshot) result;
                // The raw field value goes through String.valueOf(Object), so a stored 250 shows
                // "250" and a missing field shows "null".
                taskCategoriesFragment.totalBalanceText.setText(String.valueOf(balanceDoc.get("coin_balance")));
                return;
            case 4:
                // After saving, the details screen is reopened for the same customer_id and the
                // editor is finished, so Back does not return to it.
                EditCustomer editCustomer = (EditCustomer) this.target;
                editCustomer.progressDialog.dismiss();
                Intent intent = new Intent(editCustomer.getApplicationContext(), CustomerDetails.class);
                intent.putExtra("customer_id", editCustomer.customerId);
                editCustomer.startActivity(intent);
                editCustomer.finish();
                return;
            case 5:
                // The deleted-transaction branches for given and received money differ only in the
                // activity type they cast to.
                EditMoneyGiven editMoneyGiven = (EditMoneyGiven) this.target;
                Toast.makeText(editMoneyGiven.getApplicationContext(), "Transaction Deleted.", Toast.LENGTH_SHORT).show();
                editMoneyGiven.onBackPressed();
                return;
            case 6:
                EditMoneyReceived editMoneyReceived = (EditMoneyReceived) this.target;
                Toast.makeText(editMoneyReceived.getApplicationContext(), "Transaction Deleted.", Toast.LENGTH_SHORT).show();
                editMoneyReceived.onBackPressed();
                return;
            case 7:
                // The dashboard is started fresh and the update screen is finished.
                UpdateStore updateStore = (UpdateStore) this.target;
                Toast.makeText(updateStore.getApplicationContext(), "Khata Updated", Toast.LENGTH_SHORT).show();
                updateStore.startActivity(new Intent(updateStore.getApplicationContext(), FinanceDashboard.class));
                updateStore.finish();
                return;
            case 8:
                SplashActivity splashActivity = (SplashActivity) this.target;
                com.google.firebase.firestore.DocumentSnapshot userDoc = (com.google.firebase.firestore.DocumentSnapshot) result;
                if (userDoc.contains("isComplete")) {
                    // The flag is stored as a string: parseBoolean gives true only for "true" in
                    // any case, so "false", any other text or null all route to CompleteProfile.
                    boolean isComplete = Boolean.parseBoolean(userDoc.get("isComplete", String.class));
                    Log.d("TAG", "onSuccess: " + isComplete);
                    // Admins go to the task review list, others to the dashboard or profile completion.
                    Intent nextScreen = userDoc.contains("admin") ? new Intent(splashActivity.getApplicationContext(), PendingTaskList.class) : new Intent(splashActivity.getApplicationContext(), isComplete ? EarnDashboard.class : CompleteProfile.class);
                    splashActivity.startActivity(nextScreen);
                    splashActivity.finish();
                    splashActivity.finish();
                    return;
                }
                // No completion field (or no document) yet: the profile is still to be completed.
                splashActivity.startActivity(new Intent(splashActivity.getApplicationContext(), CompleteProfile.class));
                splashActivity.finish();
                return;
            default:
                // Reached for kind 9 and for any other value with no case.
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                registerFragment.progressDialog.setMessage("New Account Created.");
                String fullName = registerFragment.fullNameField.getText().toString();
                boolean nameMissing = fullName == null;
                Uri photoUri = Uri.parse("https://assets.example/files/users/sample.png");
                boolean photoMissing = photoUri == null;
                UserProfileChangeRequest profileUpdate = new UserProfileChangeRequest(fullName, photoMissing ? null : photoUri.toString(), nameMissing, photoMissing);
                FirebaseUser userInfo = registerFragment.auth.currentUser;
                // The profile update is started without waiting for it, and the document write
                // below goes ahead at once.
                userInfo.updateProfile(profileUpdate);
                // The user's document is keyed by the signed-in user's uid under the Users
                // collection.
                registerFragment.userDocument = registerFragment.firestore.collection("Users").document(userInfo.getUid());
                HashMap userData = new HashMap();
                userData.put("FullName", registerFragment.fullNameField.getText().toString());
                // Written as the string "false", which the splash branch parses, so a new account
                // is routed to CompleteProfile.
                userData.put("isComplete", "false");
                userData.put("isEmailVerified", "false");
                // A blank referral field is stored as an empty string.
                userData.put("referer_code", registerFragment.referralCodeField.getText().toString().isEmpty() ? "" : registerFragment.referralCodeField.getText().toString());
                // The same image address is used for the auth profile photo above.
                userData.put("profile_image", "https://assets.example/files/users/sample.png");
                registerFragment.userDocument.set(userData);
                registerFragment.progressDialog.dismiss();
                // Registration ends by starting SplashActivity and finishing the activity that
                // hosts this fragment.
                registerFragment.startActivity(new Intent(registerFragment.getActivity(), SplashActivity.class));
                registerFragment.getActivity().finish();
                return;
        }
    }

    /**
     * Each constructor pairs one target type with its case number.
     */
    public ResultHandler(Referral referral) {
        this.kind = 1;
        this.target = referral;
    }

    public ResultHandler(UserProfile userProfile) {
        this.kind = 2;
        this.target = userProfile;
    }

    public ResultHandler(TaskCategoriesFragment taskCategoriesFragment) {
        this.kind = 3;
        this.target = taskCategoriesFragment;
    }

    public ResultHandler(EditCustomer editCustomer) {
        this.kind = 4;
        this.target = editCustomer;
    }

    public ResultHandler(EditMoneyGiven editMoneyGiven) {
        this.kind = 5;
        this.target = editMoneyGiven;
    }

    public ResultHandler(EditMoneyReceived editMoneyReceived) {
        this.kind = 6;
        this.target = editMoneyReceived;
    }

    public ResultHandler(UpdateStore updateStore) {
        this.kind = 7;
        this.target = updateStore;
    }

    public ResultHandler(SplashActivity splashActivity) {
        this.kind = 8;
        this.target = splashActivity;
    }

    /**
     * Kind 0 forwards the result as it is, so this listener can complete another task.
     */
    public ResultHandler(TaskCompletionSource resultSink) {
        this.kind = 0;
        this.target = resultSink;
    }

    /**
     * Kind 9 has no case of its own and is handled by the default branch.
     */
    public ResultHandler(RegisterFragment registerFragment) {
        this.kind = 9;
        this.target = registerFragment;
    }
}
