/*
 * Home screen of the Earn part. onCreate sets up the toolbar and a progress dialog, then points
 * userRef, walletRef and activitiesRef at the signed-in user's Firestore data. It loads the header
 * from the user document and puts TaskCategoriesFragment in earn_frame_layout. An unverified
 * e-mail account gets a blocking dialog; otherwise BonusRewardListener starts on the user
 * document. The public fields are the state that the listener classes built with this activity
 * read, and the menu opens the other Earn screens or logs out.
 */
package com.zalrono.cashnepapp.Earn;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.Earn.activities.Settings;
import com.zalrono.cashnepapp.Earn.activities.UserProfile;
import com.zalrono.cashnepapp.Earn.activities.Wallet;
import com.zalrono.cashnepapp.Earn.fragments.TaskCategoriesFragment;
import com.zalrono.cashnepapp.MainActivity;
import com.zalrono.cashnepapp.R;
import com.zalrono.cashnepapp.authentication.AuthDashboard;

import app.callbacks.BonusRewardListener;
import app.callbacks.DialogClickListener;
import app.callbacks.FirestoreDocumentConsumer;
import app.callbacks.ViewClickListener;

/**
 * Home of the Earn part: the task categories in earn_frame_layout, the user's header, the menu, and
 * on first entry the e-mail check and the sign-up bonus chain.
 */
public class EarnDashboard extends AppCompatActivity {

    /**
     * The fields are public because listeners built with this activity use them; FailureListener,
     * for one, reads progressDialog.
     */
    public FirebaseAuth auth;
    public com.google.firebase.auth.FirebaseUser user;
    public FirebaseFirestore firestore;
    public DocumentReference userRef, walletRef, referrerRef;
    public com.google.firebase.firestore.CollectionReference activitiesRef;
    public ProgressDialog progressDialog;
    public NotificationHelper notificationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Earn");
        // Not cancelable, so the user cannot dismiss it with back; the code that shows it must
        // also dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        notificationHelper = new NotificationHelper(this);
        auth = FirebaseAuth.getInstance();
        // A user must be signed in when this screen opens; the uid below is read without a check.
        user = auth.currentUser;
        firestore = FirebaseFirestore.getInstance();
        userRef = firestore.collection("Users").document(user.getUid());
        // The wallet document lives under the user's document and uses the same uid as its id.
        walletRef = userRef.collection("Wallet").document(user.getUid());
        activitiesRef = userRef.collection("Activity");

        ImageView avatar = findViewById(R.id.earn_profile_image);
        avatar.setOnClickListener(new ViewClickListener(this));
        TextView name = findViewById(R.id.earn_full_name);
        TextView username = findViewById(R.id.earn_username);
        // The header is filled once the user document arrives; the views keep their layout
        // defaults until then.
        userRef.get().addOnSuccessListener(new FirestoreDocumentConsumer(avatar, name, username));

        // replace rather than add, so earn_frame_layout never holds two category lists.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.earn_frame_layout, new TaskCategoriesFragment()).commit();

        // An e-mail account must be verified first; a phone account has no e-mail to verify.
        if (user.getEmail() != null && !user.getEmail().isEmpty() && !user.isEmailVerified()) {
            // Not cancelable, so the user must either send the link or log out before using the
            // screen.
            new AlertDialog.Builder(this)
                    .setTitle("Verify Your Email")
                    .setMessage("Your email " + user.getEmail() + " is not verified yet.")
                    .setCancelable(false)
                    .setPositiveButton("Send Link", new DialogClickListener(this, 0))
                    .setNegativeButton("Logout", new DialogClickListener(this, 1))
                    .show();
        } else {
            // The bonus chain starts only when no e-mail check is pending; phone accounts with no
            // e-mail come here directly.
            userRef.get().addOnSuccessListener(new BonusRewardListener(this, 0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.earn_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Ids with no branch, and every branch too, fall through to super, which returns false for
        // unhandled items.
        if (id == R.id.earn_menu_profile) {
            startActivity(new Intent(getApplicationContext(), UserProfile.class));
        } else if (id == R.id.earn_menu_wallet) {
            startActivity(new Intent(getApplicationContext(), Wallet.class));
        } else if (id == R.id.earn_menu_settings) {
            startActivity(new Intent(getApplicationContext(), Settings.class));
        } else if (id == R.id.earn_menu_hub) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else if (id == R.id.earn_menu_logout) {
            logout();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Signs out and returns to the sign-in screens with nothing behind them. */
    public void logout() {
        // Signing out before starting AuthDashboard means that screen opens with no current user.
        auth.signOut();
        Intent intent = new Intent(getApplicationContext(), AuthDashboard.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the task, so back cannot return to Earn
        // after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** Posts a notification that opens the given screen when tapped. */
    public static class NotificationHelper {
        public static final String CHANNEL_ID = "earn_rewards";
        public final Context context;
        /**
         * Incremented before each notify, so ids start at 1 and a new notification does not
         * replace an earlier one from this helper.
         */
        public int lastId;

        public NotificationHelper(Context context) {
            this.context = context;
        }

        public void showNotification(String title, String message, Class<?> target) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Creating a channel with an existing id does not add a second one, so this is done on
            // every call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Rewards", NotificationManager.IMPORTANCE_DEFAULT));
            // The Intent opens the target screen when the notification is tapped; FLAG_IMMUTABLE
            // keeps other apps from changing it.
            PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, target), PendingIntent.FLAG_IMMUTABLE);
            android.app.Notification notification = new android.app.Notification.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_baseline_circle_notifications_24)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(open)
                    .setAutoCancel(true)
                    .build();
            manager.notify(++lastId, notification);
        }
    }
}
