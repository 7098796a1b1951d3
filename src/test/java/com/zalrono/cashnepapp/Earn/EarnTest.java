/*
 * Drives the earning screens end to end under Robolectric with in-memory Firebase: screens are
 * started, clicked and inspected, and the Firestore documents they write are read back. The
 * helpers sign in a user with a profile and a wallet, and write or read documents with an idle
 * after each so that pending tasks and listeners run. They also find views, dialogs and started
 * intents. Each test seeds data, drives one screen, and checks both the UI and the stored coin
 * balances, activity entries and requests.
 */
package com.zalrono.cashnepapp.Earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.zalrono.cashnepapp.Earn.activities.*;
import com.zalrono.cashnepapp.Earn.activities.About;
import com.zalrono.cashnepapp.Earn.activities.Activities;
import com.zalrono.cashnepapp.Earn.activities.EditProfile;
import com.zalrono.cashnepapp.Earn.activities.Referral;
import com.zalrono.cashnepapp.Earn.activities.Settings;
import com.zalrono.cashnepapp.Earn.activities.TaskDetails;
import com.zalrono.cashnepapp.Earn.activities.UserProfile;
import com.zalrono.cashnepapp.Earn.activities.Wallet;
import com.zalrono.cashnepapp.Earn.activities.Withdraw;
import com.zalrono.cashnepapp.MainActivity;
import com.zalrono.cashnepapp.R;
import com.zalrono.cashnepapp.authentication.AuthDashboard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    FirebaseAuth auth;
    FirebaseFirestore db;
    /**
     * Set by user() to the most recently created account, so every later path built from it
     * targets that account.
     */
    String uid;

    @Before
    public void fresh() {
        // Reset so that each test starts with no signed-in user and no documents.
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        auth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
    }

    // ---- helpers: accounts, documents, screens
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Arguments alternate key and value, and every key must be a String. An odd count throws
        // on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void idle() {
        // Runs everything queued on the main looper, including Firestore callbacks and posts from
        // the UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signed-in e-mail user with a completed profile, its wallet, and the given user fields. */
    String user(String email, boolean verified, int coins, Object... fields) throws Exception {
        FirebaseUser u = auth.newUser(email, "secret1", null);
        // emailVerified is written by reflection so that each test can choose a verified or an
        // unverified account.
        java.lang.reflect.Field f = FirebaseUser.class.getDeclaredField("emailVerified");
        f.setAccessible(true);
        f.set(u, verified);
        auth.signIn(u);
        uid = u.getUid();
        // Profile flags such as isComplete are stored as strings. Caller fields are put in
        // afterwards, so a field with the same name, like isEmailVerified, replaces the default.
        Map<String, Object> doc = map("FullName", "Uma", "isComplete", "true", "isEmailVerified", "true",
                "username", "KTM10001", "phone", "9800000000", "city", "Kathmandu", "district", "Kathmandu");
        doc.putAll(map(fields));
        put("Users/" + uid, doc);
        // The wallet is a document inside the user's own Wallet subcollection whose id is the user
        // id again.
        put("Users/" + uid + "/Wallet/" + uid, map("coin_balance", coins));
        return uid;
    }

    void put(String path, Map<String, Object> data) {
        db.document(path).set(data);
        idle();
    }

    Map<String, Object> doc(String path) {
        Task<DocumentSnapshot> t = db.document(path).get();
        idle();
        // getResult is safe to call here because idle() has already let the read finish.
        return t.getResult().getData();
    }

    List<String> names(String collection, String field) {
        Task<QuerySnapshot> t = db.collection(collection).get();
        idle();
        List<String> out = new ArrayList<>();
        // String.valueOf turns a missing field into "null" instead of failing.
        for (DocumentSnapshot d : t.getResult()) out.add(String.valueOf(d.get(field)));
        return out;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the idle afterwards lets the screen's first reads
        // arrive.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    static <T extends Activity> T start(Class<T> type) {
        // A plain explicit intent, for screens that need no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        // The idle after the click lets the writes and listeners it triggers finish.
        a.findViewById(id).performClick();
        idle();
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Gives the class name for an explicit intent, the action for one with no component, or
        // null when nothing was started. Each call takes one intent off the list.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /** Item i of the two-column category grid. */
    static View cell(Activity a, int i) {
        // The grid is made of rows of two: item 7 is row 7 / 2 = 3, column 7 % 2 = 1.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.earning_tasks_lists)).getChildAt(i / 2)).getChildAt(i % 2);
    }

    static void dialogButton(int which) {
        // Acts only on the most recently shown AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static Uri picture() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // A 4x4 PNG registered under a content URI, so that the app's content resolver can read it
        // as a picked image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    static void pick(Activity a, Uri picked) {
        // The screen must have asked for ACTION_PICK; the picked URI is then delivered back as its
        // result.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    // ---- the dashboard
    @Test
    public void dashboardShowsCategoriesBalanceHeaderAndMenu() throws Exception {
        user("uma@x.co", true, 120);
        EarnDashboard a = start(EarnDashboard.class);
        // Item 7 of the grid is the last category, named "Watch TV".
        assertEquals("Watch TV", ((TextView) cell(a, 7).findViewById(R.id.task_cat_name)).getText().toString());
        assertEquals("120", text(a, R.id.earn_total_coin_balance));
        assertEquals("Username: KTM10001", text(a, R.id.earn_username));
        // The balance card opens the wallet.
        click(a, R.id.task_home_blc_card);
        assertEquals(Wallet.class.getName(), next(a));
        int[] items = {R.id.earn_menu_profile, R.id.earn_menu_wallet, R.id.earn_menu_settings, R.id.earn_menu_hub};
        Class<?>[] opened = {UserProfile.class, Wallet.class, Settings.class, MainActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(a).clickMenuItem(items[i]);
            assertEquals(opened[i].getName(), next(a));
        }
        // Logging out clears the user, opens the auth screen and finishes the dashboard, while the
        // wallet keeps its 120 coins.
        shadowOf(a).clickMenuItem(R.id.earn_menu_logout);
        assertNull(auth.currentUser);
        assertEquals(AuthDashboard.class.getName(), next(a));
        assertTrue(a.isFinishing());
        assertEquals(120L, doc("Users/" + uid + "/Wallet/" + uid).get("coin_balance"));
    }

    @Test
    public void signUpBonusWithFriendsCodeRewardsBoth() throws Exception {
        // The friend owns code FAY1 with 100 coins and 3 referrals. The new user is marked
        // unverified in the profile and not yet referred, and names FAY1.
        String friend = user("fay@x.co", true, 100, "FullName", "Fay", "refCode", "FAY1", "referral_count", 3);
        user("new@x.co", true, 0, "isEmailVerified", "false", "ref_complete", "false", "referer_code", "FAY1");
        start(EarnDashboard.class);
        // 2010 = 2000 signup bonus + 10 referral bonus. The friend gains 20 (100 → 120), and
        // referral_count goes from 3 to 4.
        assertEquals(2010L, doc("Users/" + uid + "/Wallet/" + uid).get("coin_balance"));
        assertEquals(120L, doc("Users/" + friend + "/Wallet/" + friend).get("coin_balance"));
        Map<String, Object> me = doc("Users/" + uid);
        // isEmailVerified is stored as the string "true", while ref_complete is stored as a
        // boolean.
        assertEquals("true", me.get("isEmailVerified"));
        assertEquals(true, me.get("ref_complete"));
        assertEquals(4L, doc("Users/" + friend).get("referral_count"));
        List<String> mine = names("Users/" + uid + "/Activity", "name");
        assertTrue(mine.contains("Signup Bonus") && mine.contains("Referral Bonus"));
        assertEquals(List.of("New Referral Bonus"), names("Users/" + friend + "/Activity", "name"));
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void noReferralBonusForMadeUpCodeOrFullReferrer() throws Exception {
        // An unknown code gives only the 2000 signup bonus plus an "Invalid Referral Code" entry.
        // Names are sorted because read order is not part of the check.
        user("a@x.co", true, 0, "isEmailVerified", "false", "ref_complete", "false", "referer_code", "MADEUP");
        start(EarnDashboard.class);
        assertEquals(2000L, doc("Users/" + uid + "/Wallet/" + uid).get("coin_balance"));
        assertEquals(List.of("Invalid Referral Code", "Signup Bonus"), names("Users/" + uid + "/Activity", "name").stream().sorted().toList());
        assertEquals("Can not Verify Your Referral Code.", ShadowToast.getTextOfLatestToast());
        // The last dialog shown has been closed again, so the screen is not left blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A code with 51 referrals is refused as full: the new user gets only the signup bonus and
        // the referrer's 100 coins stay as they were.
        String full = user("f@x.co", true, 100, "refCode", "FULL", "referral_count", 51);
        user("b@x.co", true, 0, "isEmailVerified", "false", "ref_complete", "false", "referer_code", "FULL");
        start(EarnDashboard.class);
        assertEquals("Max Referral Limited Reached for the given Code.", ShadowToast.getTextOfLatestToast());
        assertEquals(2000L, doc("Users/" + uid + "/Wallet/" + uid).get("coin_balance"));
        assertEquals(100L, doc("Users/" + full + "/Wallet/" + full).get("coin_balance"));
    }

    @Test
    public void unverifiedEmailGetsVerificationLinkOrLogsOut() throws Exception {
        user("late@x.co", false, 0, "isEmailVerified", "false");
        EarnDashboard a = start(EarnDashboard.class);
        // The positive button sends a verification mail and signs out, and the wallet stays at 0
        // coins.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("VERIFY_EMAIL:late@x.co"), auth.sentEmails);
        assertNull(auth.currentUser);
        assertEquals(AuthDashboard.class.getName(), next(a));
        assertEquals(0L, doc("Users/" + uid + "/Wallet/" + uid).get("coin_balance"));

        // An unverified account created without the profile override, this time dismissed with the
        // negative button.
        user("later@x.co", false, 0);
        a = start(EarnDashboard.class);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(auth.currentUser);
        // Signing out through the negative button sends no mail, so only the first one is
        // recorded.
        assertEquals(1, auth.sentEmails.size());
    }

    // ---- task lists
    @Test
    public void categoryListsItsTasksNewestFirstAndOpensDetails() throws Exception {
        user("uma@x.co", true, 0);
        // created_on decides the order: t2 (2000) lists before t1 (1000). t3 belongs to another
        // category and is left out.
        put("Tasks/t1", map("title", "Old clip", "category", "youtube", "coin", "10", "created_on", new Date(1000)));
        put("Tasks/t2", map("title", "New clip", "category", "youtube", "coin", "20", "created_on", new Date(2000)));
        put("Tasks/t3", map("title", "Like page", "category", "facebook", "coin", "5", "created_on", new Date(3000)));
        EarnDashboard a = start(EarnDashboard.class);
        // Cell 0 opens the category whose list is youtube_task_list.
        cell(a, 0).performClick();
        idle();
        ViewGroup list = a.findViewById(R.id.youtube_task_list);
        assertEquals(2, list.getChildCount());
        assertEquals("New clip", ((TextView) list.getChildAt(0).findViewById(R.id.task_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskDetails.class.getName(), details.getComponent().getClassName());
        // The details screen is told which task to show through the task_uid extra, here the Tasks
        // document id.
        assertEquals("t2", details.getStringExtra("task_uid"));
        a.onBackPressed();
        cell(a, 7).performClick();
        idle();
        // Category 7 has no tasks, so its empty notice is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_task).getVisibility());

        // Recreated as the framework does it: through the no-argument constructor, with the saved arguments.
        a.onBackPressed();
        cell(a, 0).performClick();
        idle();
        Fragment shown = a.getSupportFragmentManager().findFragmentById(R.id.earn_frame_layout);
        // The list refills to two rows only if the fragment takes its category from the arguments
        // bundle.
        Fragment again = shown.getClass().getConstructor().newInstance();
        again.setArguments(shown.mArguments);
        a.getSupportFragmentManager().beginTransaction().replace(R.id.earn_frame_layout, again).commit();
        idle();
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.youtube_task_list)).getChildCount());
    }

    // ---- a task, its submission and its review status
    @Test
    public void taskIsStartedSubmittedWithScreenshotAndFollowsReview() throws Exception {
        user("uma@x.co", true, 0);
        put("Tasks/t1", map("title", "Watch", "description", "Watch the clip", "instruction", "1. Go",
                "coin", "30", "link", "https://example.com/v", "category", "youtube"));
        // task_uid picks the Tasks document to show.
        TaskDetails a = start(TaskDetails.class, new Intent(RuntimeEnvironment.getApplication(), TaskDetails.class).putExtra("task_uid", "t1"));
        assertEquals("Watch", text(a, R.id.task_details_title));
        assertEquals("30", text(a, R.id.task_details_coin));
        click(a, R.id.task_details_start);
        // Confirming the start dialog opens the task link and reveals the submit button.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://example.com/v", shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.task_details_submit).getVisibility());
        click(a, R.id.task_details_submit);
        // Without a screenshot nothing is written, and the progress dialog is closed again.
        assertEquals("Upload Screenshot First.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
        assertEquals(List.of(), names("pendingTasks", "task_id"));

        click(a, R.id.task_details_upload);
        pick(a, picture());
        click(a, R.id.task_details_submit);
        // With a screenshot, a pendingTasks entry names the task, and the user's Activity entry
        // under the task id holds its 30 coins, not yet approved.
        assertEquals(List.of("t1"), names("pendingTasks", "task_id"));
        Map<String, Object> entry = doc("Users/" + uid + "/Activity/t1");
        assertEquals(30L, entry.get("point"));
        assertEquals(false, entry.get("approved"));
        assertTrue(text(a, R.id.task_details_start).contains("Under Review"));

        // The button follows the Activity document live. rejected shows "Rejected", and a later
        // approved shows "Completed" even though rejected is still true.
        db.document("Users/" + uid + "/Activity/t1").update("rejected", true);
        idle();
        assertEquals("Rejected", text(a, R.id.task_details_start));
        db.document("Users/" + uid + "/Activity/t1").update("approved", true);
        idle();
        assertEquals("Completed", text(a, R.id.task_details_start));
    }

    // ---- wallet and activities
    @Test
    public void walletShowsCoinsAndMoneyAndOpensItsScreens() throws Exception {
        user("uma@x.co", true, 2002);
        Wallet a = start(Wallet.class);
        assertEquals("2002", text(a, R.id.wallet_coin_balance));
        // Money is coins divided by 4: 2002 / 4 = 500.5.
        assertEquals("500.5", text(a, R.id.wallet_money_balance));
        int[] buttons = {R.id.wallet_activities, R.id.wallet_referral, R.id.wallet_withdraw};
        Class<?>[] opened = {Activities.class, Referral.class, Withdraw.class};
        for (int i = 0; i < 3; i++) {
            click(a, buttons[i]);
            assertEquals(opened[i].getName(), next(a));
        }
        // The back button finishes the wallet screen.
        click(a, R.id.wallet_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void activitiesListEntriesAndRejectedOneTellsItsReason() throws Exception {
        user("uma@x.co", true, 0);
        put("Users/" + uid + "/Activity/a1", map("name", "Signup Bonus", "point", 2000, "approved", true, "timestamp", new Date(1000)));
        put("Users/" + uid + "/Activity/a2", map("name", "Watch", "point", 30, "rejected", true,
                "reject_reason", "Blurry screenshot", "timestamp", new Date(2000)));
        Activities a = start(Activities.class);
        ViewGroup list = a.findViewById(R.id.activities_list);
        assertEquals(2, list.getChildCount());
        // Listed newest first, so the rejected entry (timestamp 2000) is row 0 and shows
        // "Rejected" in place of its points.
        assertEquals("Rejected", ((TextView) list.getChildAt(0).findViewById(R.id.task_activity_point)).getText().toString());
        list.getChildAt(0).performClick();
        // Tapping a rejected entry shows its reject_reason.
        assertEquals("Blurry screenshot", ShadowToast.getTextOfLatestToast());
    }

    // ---- withdraw
    @Test
    public void withdrawNeedsFourThousandCoinsAndKeepsHistory() throws Exception {
        user("uma@x.co", true, 3999);
        Withdraw a = start(Withdraw.class);
        // 3999 coins is one short of the 4000 needed, so no request is made.
        click(a, R.id.withdraw_money_card);
        assertEquals("Not Enough Balance", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), names("Withdrawals", "user_id"));

        put("Users/" + uid + "/Wallet/" + uid, map("coin_balance", 4500));
        // The balance label follows the wallet document live.
        assertEquals("4500", text(a, R.id.wd_your_blc));
        click(a, R.id.withdraw_money_card);
        // The request is stored under the user's id for exactly 4000 coins, which leaves 4500 −
        // 4000 = 500.
        Map<String, Object> request = doc("Withdrawals/" + uid);
        assertEquals(4000L, request.get("coin_amount"));
        assertEquals(500L, doc("Users/" + uid + "/Wallet/" + uid).get("coin_balance"));
        assertEquals(List.of("Withdrawal Request"), names("Users/" + uid + "/Activity", "name"));
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Withdraw Request Sent", shadowOf(sent).getTitle().toString());

        ViewGroup history = a.findViewById(R.id.withdraw_history);
        assertEquals(1, history.getChildCount());
        // A rejection and its reason, added after the request, are what a tap on the history row
        // shows.
        db.document("Withdrawals/" + uid).update(map("rejected", true, "rejectReason", "Wrong account"));
        idle();
        history.getChildAt(0).performClick();
        assertEquals("Wrong account", ShadowToast.getTextOfLatestToast());

        // Two requests whose balance reads both come before either deduction: both are deducted.
        put("Users/" + uid + "/Wallet/" + uid, map("coin_balance", 8500));
        a.findViewById(R.id.withdraw_money_card).performClick();
        a.findViewById(R.id.withdraw_money_card).performClick();
        idle();
        // 8500 − 2 · 4000 = 500, though both requests read 8500 before either one wrote.
        assertEquals(500L, doc("Users/" + uid + "/Wallet/" + uid).get("coin_balance"));
    }

    // ---- referral code
    @Test
    public void referralShowsTheStoredCodeAndSharesIt() throws Exception {
        user("uma@x.co", true, 0);
        Referral a = start(Referral.class);
        // The code shown is the username. Opening the screen also stores it as refCode, with a
        // referral count of 0.
        assertEquals("KTM10001", text(a, R.id.referral_code_text));
        assertEquals("KTM10001", doc("Users/" + uid).get("refCode"));
        assertEquals(0L, doc("Users/" + uid).get("referral_count"));
        click(a, R.id.referral_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Sharing goes through a chooser, whose wrapped intent carries the code as its text.
        assertEquals("KTM10001", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---- profile and its edit
    @Test
    public void profileShowsUserAndEditChecksThenSaves() throws Exception {
        user("uma@x.co", true, 0);
        UserProfile p = start(UserProfile.class);
        assertEquals("Uma", text(p, R.id.profile_full_name));
        // The profile document has no e-mail field, so the placeholder is shown.
        assertEquals("No Email Set", text(p, R.id.profile_email));
        assertEquals("KTM10001", text(p, R.id.profile_username));
        click(p, R.id.profile_edit);
        assertEquals(EditProfile.class.getName(), next(p));

        EditProfile e = start(EditProfile.class);
        assertEquals("Uma", text(e, R.id.edit_name_input));
        click(e, R.id.edit_save_button);
        // Saving checks for a picked image first and for a non-empty name second.
        assertEquals("Select Image to upload.", ShadowToast.getTextOfLatestToast());
        click(e, R.id.edit_profile_image);
        pick(e, picture());
        e.binding.nameInput.setText("");
        click(e, R.id.edit_save_button);
        assertEquals("Enter Full Name", e.binding.nameInput.getError().toString());
        e.binding.nameInput.setText("Uma Karki");
        click(e, R.id.edit_dob_input);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 2 is March, shown day first as 5/3/2001.
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5/3/2001", text(e, R.id.edit_dob_input));
        click(e, R.id.edit_save_button);
        // Saving writes the name and birth date to the profile, sets the auth display name and
        // returns to the dashboard.
        Map<String, Object> saved = doc("Users/" + uid);
        assertEquals("Uma Karki", saved.get("FullName"));
        assertEquals("5/3/2001", saved.get("date_of_birth"));
        assertEquals("Uma Karki", auth.currentUser.getDisplayName());
        assertEquals(EarnDashboard.class.getName(), next(e));
    }

    // ---- settings
    @Test
    public void settingsOpenAboutTermsAndPolicy() {
        // No signed-in user is needed for the settings screens.
        Settings s = start(Settings.class);
        int[] rows = {R.id.settings_about, R.id.settings_terms, R.id.settings_policy};
        String[] types = {"about", "terms", "policy"};
        for (int i = 0; i < 3; i++) {
            click(s, rows[i]);
            Intent about = shadowOf(s).getNextStartedActivity();
            assertEquals(types[i], about.getStringExtra("type"));
            assertEquals(About.class.getName(), about.getComponent().getClassName());
        }
        // About takes its title from the type extra.
        About terms = start(About.class, new Intent(s, About.class).putExtra("type", "terms"));
        assertEquals("Terms and Conditions", text(terms, R.id.about_title));
    }
}
