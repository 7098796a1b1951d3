/*
 * Consumes a successful Firestore result in one of two modes fixed by the constructor. Mode 0
 * fills an avatar image and two text views from a profile document. Mode 1 ignores the result and,
 * inside a transaction, adds a task activity's points to the user's coin_balance, then hands the
 * activity to ActionCallback.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import utils.AppUtils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;

import java.util.Objects;

public final class FirestoreDocumentConsumer implements com.google.android.gms.tasks.OnSuccessListener {
    public FirestoreDocumentConsumer(ImageView imageView, TextView nameText, TextView usernameText) {
        this.kind = 0;
        this.target = imageView;
        this.secondary = nameText;
        this.tertiary = usernameText;
    }

    /**
     * In this mode the incoming result is unused; the success only triggers the balance update.
     */
    public FirestoreDocumentConsumer(EarnDashboard earnDashboard, TaskActivity taskActivity, DocumentReference userReference) {
        this.kind = 1;
        this.target = earnDashboard;
        this.secondary = taskActivity;
        this.tertiary = userReference;
    }

    public final int kind;

    /**
     * The meaning depends on kind: views in mode 0, and dashboard, activity and user reference in
     * mode 1.
     */
    public final Object target, secondary, tertiary;

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            default:
                final EarnDashboard earnDashboard = (EarnDashboard) this.target;
                final TaskActivity taskActivity = (TaskActivity) this.secondary;
                final DocumentReference userReference = (DocumentReference) this.tertiary;
                Objects.requireNonNull(earnDashboard);
                // The balance is read again in the transaction that adds to it, so a concurrent change is kept.
                earnDashboard.firestore.runTransaction(transaction -> {
                    // The balance is parsed from its string form. For example, a stored 150 plus a
                    // 10-point activity writes 160. A missing field becomes "null", whose parse
                    // throws and fails the transaction. Firestore may run this function more than
                    // once, so it only reads and writes through the transaction.
                    int coin = Integer.parseInt(String.valueOf(transaction.get(userReference).get("coin_balance")));
                    transaction.update(userReference, "coin_balance", (coin + taskActivity.getPoint()));
                    return null;
                }).addOnSuccessListener(new ActionCallback(earnDashboard, taskActivity)) ;
                break;
            case 0:
                ImageView avatar = (ImageView) this.target;
                TextView name = (TextView) this.secondary;
                TextView username = (TextView) this.tertiary;
                final DocumentSnapshot profileDocument = (DocumentSnapshot) result;
                // The stored profile_image string is passed to AppUtils.decodeBitmap, and the
                // returned bitmap is shown as is.
                Bitmap img = AppUtils.decodeBitmap(profileDocument.get("profile_image", String.class));
                avatar.setImageBitmap(img);
                name.setText(profileDocument.get("FullName", String.class));
                username.setText("Username: " + profileDocument.get("username", String.class));
                break;
        }
    }
}
