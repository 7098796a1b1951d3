/*
 * Success handler reused for several steps of profile completion, with the step chosen by kind.
 * After the profile save (kind 0) it sets the auth display name and default photo and creates a
 * Wallet document with a zero coin balance. If a real district is chosen, it then reads that
 * district's document and hands it to ActionCallback on the main thread. The remaining kinds close
 * the dialog, and the default kind first writes the username built from the district code and the
 * result.
 */
package app.profile;

import android.net.Uri;

import app.callbacks.ActionCallback;
import app.callbacks.ErrorLogger;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.authentication.CompleteProfile;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.HashMap;

import com.google.firebase.auth.UserProfileChangeRequest;

/**
 * kind 0 runs after the profile save. Kind 1 and the default (with the district's user count) close the flow.
 */
public final class ProfileSetupCallback implements OnSuccessListener {
    public final int kind;
    public final CompleteProfile profile;

    public ProfileSetupCallback(CompleteProfile completeProfile, int kind) {
        this.kind = kind;
        this.profile = completeProfile;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                CompleteProfile completeProfile = this.profile;
                // The dialog is closed here and may be reopened below with a new message for the
                // username step.
                completeProfile.progressDialog.dismiss();
                String fullName = completeProfile.fullNameInput.getText().toString();
                Uri photoUri = Uri.parse("https://files.example/files/users/sample.png");
                // toString never returns null, so fullName == null is always false here.
                UserProfileChangeRequest update = new UserProfileChangeRequest(fullName,
                        photoUri != null ? photoUri.toString() : null,
                        fullName == null, photoUri == null);
                completeProfile.currentUser.updateProfile(update);
                // The wallet lives under the user document and reuses the uid, giving the path
                // Users/<uid>/Wallet/<uid>.
                DocumentReference wallet = completeProfile.userDocument.collection("Wallet")
                        .document(completeProfile.currentUser.getUid());
                HashMap<String, Object> walletData = new HashMap<>();
                walletData.put("coin_balance", 0);
                // Started without a listener, so the district step does not wait for the wallet
                // write.
                wallet.set(walletData);
                if (!completeProfile.district.equals("Select District")) {
                    completeProfile.progressDialog.setMessage("Generating UserName");
                    if (!completeProfile.progressDialog.isShowing()) {
                        completeProfile.progressDialog.show();
                    }
                    DocumentReference districtDocument = completeProfile.firestore.collection("Districts")
                            .document(completeProfile.districts[completeProfile.selectedIndex]);
                    Task<DocumentSnapshot> districtTask = districtDocument.get();
                    ActionCallback callback = new ActionCallback(completeProfile, districtDocument);
                    // The main-thread executor lets the callback work with the dialog and views
                    // directly.
                    districtTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
                }
                return;
            }
            case 1: {
                CompleteProfile completeProfile = this.profile;
                if (completeProfile.progressDialog.isShowing()) {
                    completeProfile.progressDialog.dismiss();
                }
                return;
            }
            default: {
                CompleteProfile completeProfile = this.profile;
                // The result is the district's user count; "KT" with the first count gives "KT10001".
                String username = completeProfile.districtCode + result;
                // The username update is not awaited: a failure is only logged, and the dialog is
                // closed right away.
                completeProfile.userDocument.update("username", username)
                        .addOnFailureListener(ErrorLogger.PRINT_ERROR_PROFILE);
                if (completeProfile.progressDialog.isShowing()) {
                    completeProfile.progressDialog.dismiss();
                }
                return;
            }
        }
    }
}
