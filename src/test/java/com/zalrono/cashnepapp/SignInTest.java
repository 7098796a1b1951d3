/*
 * Exercises start routing and every sign-in path by driving the real screens: the splash router,
 * the e-mail sign-up and sign-in forms with the password reset sheet, and phone sign-up with SMS
 * codes. It also covers profile completion, with district usernames and wallet creation, and the
 * main hub. Before each test the shared auth, database and storage instances are reset, and users
 * are then seeded through user, which signs a new account in and writes its Users document. start
 * launches a screen and idles the main looper so its startup work finishes. click, read and
 * readBack idle the looper in the same way, so results that arrive later are in place before each
 * assertion.
 */
package com.zalrono.cashnepapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.Education.EduDashboard;
import com.zalrono.cashnepapp.Finance.FinanceDashboard;
import com.zalrono.cashnepapp.Jobs.JobsDashboard;
import com.zalrono.cashnepapp.Merry.MerryDashboard;
import com.zalrono.cashnepapp.admin.PendingTaskList;
import com.zalrono.cashnepapp.authentication.AuthDashboard;
import com.zalrono.cashnepapp.authentication.CompleteProfile;
import com.zalrono.cashnepapp.authentication.PhoneAuth;
import com.zalrono.cashnepapp.authentication.PhoneUI;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start routing and sign-in, driven through the screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * auth and db are taken from the same getInstance calls the screens use, so the users and
     * documents written here are the ones the screens read.
     */
    private FirebaseAuth auth;
    private FirebaseFirestore db;
    /**
     * The controller of the most recent start, kept so a test can take that screen through pause,
     * stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<?> last;

    @Before
    public void fresh() {
        // The reset comes before getInstance, so each test gets new instances and no signed-in
        // user or stored document carries over from an earlier test.
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        FirebaseStorage.reset();
        auth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs create, start and resume, and the idle then lets the tasks started there
     * complete before the caller inspects the screen.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        last = controller;
        idle();
        return controller.get();
    }

    /** The next screen started (the gallery pick, which names no class, is passed over). */
    private static String next(Activity activity) {
        Intent intent;
        // Started intents sit in a queue, and those without a component are skipped until a named
        // screen or the end of the queue is reached. Each call consumes what it reads, so a second
        // call does not report the same screen again.
        do intent = shadowOf(activity).getNextStartedActivity(); while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * ref.get() completes on the main looper, so the result is read only after idling; the map
     * holds the document's fields.
     */
    private Map<String, Object> read(DocumentReference ref) {
        Task<com.google.firebase.firestore.DocumentSnapshot> task = ref.get();
        idle();
        return task.getResult().getData();
    }

    /** Signs a new e-mail user up with the given user document; the user stays signed in. */
    private String user(String email, String... fields) {
        // Every seeded user gets the same password, which the sign-in tests then type.
        auth.signIn(auth.newUser(email, "Passw0rd@1", null));
        idle();
        Map<String, Object> doc = new HashMap<>();
        // Arguments are name, value pairs: ("isComplete", "false") becomes {isComplete=false}. An
        // odd count throws ArrayIndexOutOfBoundsException at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) doc.put(fields[i], fields[i + 1]);
        // The document is keyed by the new user's uid, which is where the routing screens look it
        // up.
        db.collection("Users").document(auth.currentUser.getUid()).set(doc);
        idle();
        return auth.currentUser.getUid();
    }

    @Test
    public void startRoutesSignedOutUsersToSignInAndOthersByTheirUserDocument() {
        // With no user signed in, the splash screen routes to the sign-in dashboard.
        assertEquals(AuthDashboard.class.getName(), next(start(SplashActivity.class, null)));
        // Each user call signs in a new account, so each launch below routes the newest user.
        user("new@x.co", "isComplete", "false");
        assertEquals(CompleteProfile.class.getName(), next(start(SplashActivity.class, null)));
        // Upper-case TRUE still counts as complete, so the value is matched without regard to
        // case.
        user("done@x.co", "isComplete", "TRUE");
        assertEquals(EarnDashboard.class.getName(), next(start(SplashActivity.class, null)));
        // An admin value of yes routes to the pending task list even though the profile is
        // incomplete.
        user("boss@x.co", "isComplete", "false", "admin", "yes");
        assertEquals(PendingTaskList.class.getName(), next(start(SplashActivity.class, null)));
        // No isComplete field: the profile is still to be completed.
        user("odd@x.co", "FullName", "Odd");
        assertEquals(CompleteProfile.class.getName(), next(start(SplashActivity.class, null)));
    }

    @Test
    public void authDashboardTabsSwapFormsAndColours() {
        // Tapping a tab swaps the form, so the other form's views are removed and findViewById
        // returns null for them. The chosen tab's label turns white (0xFFFFFFFF) and the other
        // becomes 0xFF3700B3.
        AuthDashboard dashboard = start(AuthDashboard.class, null);
        assertNotNull(dashboard.findViewById(R.id.signInContinue));
        click(dashboard, R.id.signUpTxtBtn);
        assertNotNull(dashboard.findViewById(R.id.signUpContinue));
        assertNull(dashboard.findViewById(R.id.signInContinue));
        assertEquals(0xFFFFFFFF, dashboard.signUpButton.getCurrentTextColor());
        assertEquals(0xFF3700B3, dashboard.signInButton.getCurrentTextColor());
        click(dashboard, R.id.signInTxtBtn);
        assertNotNull(dashboard.findViewById(R.id.signInContinue));
        assertNull(dashboard.findViewById(R.id.signUpContinue));
        assertEquals(0xFFFFFFFF, dashboard.signInButton.getCurrentTextColor());
        assertEquals(0xFF3700B3, dashboard.signUpButton.getCurrentTextColor());
    }

    @Test
    public void emailSignUpChecksEachFieldThenCreatesAccountDocumentAndStarts() {
        AuthDashboard dashboard = start(AuthDashboard.class, null);
        click(dashboard, R.id.signUpTxtBtn);
        EditText name = field(dashboard, R.id.signUpFullName), email = field(dashboard, R.id.signUpEmail),
                password = field(dashboard, R.id.signUpPassword), confirm = field(dashboard, R.id.confirmPassword);
        // Each click shows the error for the first field still missing, in the order name, email,
        // password, confirm, match and then password rules, so the steps below fill the fields one
        // at a time.
        click(dashboard, R.id.signUpContinue);
        assertEquals("Enter Full Name", String.valueOf(name.getError()));
        name.setText("Asha Rai");
        click(dashboard, R.id.signUpContinue);
        assertEquals("Enter Email", String.valueOf(email.getError()));
        email.setText("asha@x.co");
        click(dashboard, R.id.signUpContinue);
        assertEquals("Enter Password", String.valueOf(password.getError()));
        password.setText("password1");
        click(dashboard, R.id.signUpContinue);
        assertEquals("Enter Confirm Password", String.valueOf(confirm.getError()));
        confirm.setText("password2");
        click(dashboard, R.id.signUpContinue);
        assertEquals("Password Do Not Match", String.valueOf(confirm.getError()));
        confirm.setText("password1");
        // password1 passes the match check but fails the password rules. The rules text is
        // toasted, no account is made and the progress dialog is closed again.
        click(dashboard, R.id.signUpContinue);
        assertEquals(dashboard.getString(R.string.password_requirements), ShadowToast.getTextOfLatestToast());
        assertNull(auth.currentUser);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        password.setText("Passw0rd@1");
        confirm.setText("Passw0rd@1");
        // The referral code typed here is stored as referer_code in the new user document.
        field(dashboard, R.id.referral_code).setText("KT10001");
        click(dashboard, R.id.signUpContinue);
        assertEquals("asha@x.co", auth.currentUser.getEmail());
        assertEquals("Asha Rai", auth.currentUser.getDisplayName());
        Map<String, Object> doc = read(db.collection("Users").document(auth.currentUser.getUid()));
        assertEquals("Asha Rai", doc.get("FullName"));
        assertEquals("false", doc.get("isComplete"));
        assertEquals("KT10001", doc.get("referer_code"));
        // Sign-up ends by starting the splash router and finishing the dashboard, rather than
        // going straight to profile completion.
        assertEquals(SplashActivity.class.getName(), next(dashboard));
        assertTrue(dashboard.isFinishing());
        // Android then destroys the finished screen; the new user stays signed in for the start.
        last.pause().stop().destroy();
        assertEquals("asha@x.co", auth.currentUser.getEmail());
    }

    @Test
    public void emailSignInChecksFieldsShowsWrongPasswordAndRoutesByDocument() {
        // user leaves the account signed in, so it is signed out before the form is tried.
        user("ram@x.co", "isComplete", "true");
        auth.signOut();
        AuthDashboard dashboard = start(AuthDashboard.class, null);
        EditText username = field(dashboard, R.id.username), password = field(dashboard, R.id.password);
        click(dashboard, R.id.signInContinue);
        assertEquals("Enter Username/Email", String.valueOf(username.getError()));
        username.setText("ram@x.co");
        click(dashboard, R.id.signInContinue);
        assertEquals("Enter Password", String.valueOf(password.getError()));
        password.setText("wrong");
        click(dashboard, R.id.signInContinue);
        // A wrong password leaves no user signed in, shows a toast, closes the progress dialog and
        // starts no screen; the wording of the toast is not checked.
        assertNull(auth.currentUser);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(dashboard));
        password.setText("Passw0rd@1");
        click(dashboard, R.id.signInContinue);
        assertEquals("ram@x.co", auth.currentUser.getEmail());
        assertEquals(EarnDashboard.class.getName(), next(dashboard));

        // isComplete "false", or no isComplete field at all, goes to profile completion.
        for (String[] fields : new String[][] {{"isComplete", "false"}, {"FullName", "Odd"}}) {
            String email = fields[1].toLowerCase() + "@x.co";
            user(email, fields);
            auth.signOut();
            dashboard = start(AuthDashboard.class, null);
            field(dashboard, R.id.username).setText(email);
            field(dashboard, R.id.password).setText("Passw0rd@1");
            click(dashboard, R.id.signInContinue);
            assertEquals(CompleteProfile.class.getName(), next(dashboard));
        }
    }

    @Test
    public void forgotPasswordSheetSendsResetAndCloses() {
        user("hari@x.co", "isComplete", "true");
        auth.signOut();
        AuthDashboard dashboard = start(AuthDashboard.class, null);
        click(dashboard, R.id.forgotPasswordTxt);
        // The forgot-password link opens a dialog sheet, so its views are found on the dialog
        // rather than on the activity.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        EditText email = sheet.findViewById(R.id.reset_email_address);
        sheet.findViewById(R.id.send_reset_link).performClick();
        idle();
        assertEquals("Enter Email First.", String.valueOf(email.getError()));
        // With the address empty, the field shows an error and nothing is sent; entries in
        // sentEmails read as TYPE:address, as the later checks show.
        assertTrue(auth.sentEmails.isEmpty());
        email.setText("hari@x.co");
        sheet.findViewById(R.id.send_reset_link).performClick();
        idle();
        assertTrue(auth.sentEmails.contains("PASSWORD_RESET:hari@x.co"));
        assertFalse(sheet.isShowing());
        assertEquals("Reset link sent to your email. Check Inbox/Spam Folder.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the intent whose from extra tells the phone screens whether the user came from login
     * or from register.
     */
    private Intent phone(String from) {
        return new Intent().putExtra("from", from);
    }

    @Test
    public void phoneSignUpPassesFullNumberCreatesUserDocumentAndStarts() {
        // The from extra selects the action bar title: login gives SignIn With Phone, and register
        // gives Continue With Phone.
        assertEquals("SignIn With Phone", start(PhoneUI.class, phone("login")).getActionBar().getTitle());
        PhoneUI ui = start(PhoneUI.class, phone("register"));
        assertEquals("Continue With Phone", ui.getActionBar().getTitle());
        click(ui, R.id.set_phone_number);
        assertEquals("Enter Phone Number", String.valueOf(ui.phoneNumberInput.getError()));
        assertNull(next(ui));
        ui.phoneNumberInput.setText("9812345678");
        click(ui, R.id.set_phone_number);
        Intent sent = shadowOf(ui).getNextStartedActivity();
        // The number passed on is the picker's country code text followed directly by the typed
        // digits, with no separator.
        String number = ui.countryCodePicker.getText() + "9812345678";
        assertEquals(number, sent.getStringExtra("phone"));
        assertEquals("register", sent.getStringExtra("from"));

        PhoneAuth phoneAuth = start(PhoneAuth.class, sent);
        // No code is typed here; after READ_BACK_MS of looper time the SMS code is read back on
        // its own and signs the user in.
        readBack();
        assertEquals(number, auth.currentUser.getPhoneNumber());
        Map<String, Object> doc = read(db.collection("Users").document(auth.currentUser.getUid()));
        assertEquals("false", doc.get("isComplete"));
        assertEquals("true", doc.get("isEmailVerified"));
        assertEquals(SplashActivity.class.getName(), next(phoneAuth));

        // The same number again: the account exists, so no new document, just a note and the start.
        String uid = auth.currentUser.getUid();
        auth.signOut();
        // The document is emptied before the second run so the check below can show that the
        // existing-account path writes nothing to it.
        db.collection("Users").document(uid).set(new HashMap<String, Object>());
        phoneAuth = start(PhoneAuth.class, sent);
        readBack();
        assertEquals("You already Have an Account With us. Signing In Now..", ShadowToast.getTextOfLatestToast());
        // The second run signs back into the same account instead of creating another one.
        assertEquals(uid, auth.currentUser.getUid());
        assertTrue(read(db.collection("Users").document(uid)).isEmpty());
        assertEquals(SplashActivity.class.getName(), next(phoneAuth));
    }

    /** The SMS arrives and its code is read back on its own. */
    private static void readBack() {
        // Moves the main looper clock on by READ_BACK_MS and runs every task due by then, so the
        // automatic code delivery takes place.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(PhoneAuthProvider.READ_BACK_MS));
    }

    /**
     * Sets the whole code on the first EditText inside the otp view, then idles so the
     * verification that the text change starts can complete.
     */
    private void type(PhoneAuth phoneAuth, String code) {
        ((EditText) ((ViewGroup) phoneAuth.findViewById(R.id.otp_view)).getChildAt(0)).setText(code);
        idle();
    }

    @Test
    public void typedPhoneCodeSignsInOnceAndAWrongOneIsRefused() {
        PhoneAuth phoneAuth = start(PhoneAuth.class, phone("register").putExtra("phone", "+9779811111111"));
        // sentCodes maps a verification id to an array whose index 1 holds the code sent for that
        // id.
        type(phoneAuth, auth.sentCodes.get(phoneAuth.verificationId)[1]);
        String uid = auth.currentUser.getUid();
        assertEquals("+9779811111111", auth.currentUser.getPhoneNumber());
        assertEquals("false", read(db.collection("Users").document(uid)).get("isComplete"));
        assertEquals(SplashActivity.class.getName(), next(phoneAuth));
        // The automatic read-back of the used code does nothing more.
        db.collection("Users").document(uid).set(new HashMap<String, Object>());
        // With the document emptied first, the read-back of a code that was already used must
        // neither write the document again nor start another screen.
        readBack();
        assertTrue(read(db.collection("Users").document(uid)).isEmpty());
        assertNull(next(phoneAuth));

        auth.signOut();
        phoneAuth = start(PhoneAuth.class, phone("register").putExtra("phone", "+9779822222222"));
        String code = auth.sentCodes.get(phoneAuth.verificationId)[1];
        // Any code other than the sent one counts as wrong; 111111 is used in case the sent code
        // happens to be 000000.
        type(phoneAuth, code.equals("000000") ? "111111" : "000000");
        assertEquals("wrong SMS code", ShadowToast.getTextOfLatestToast());
        // The refusal closes the progress dialog and leaves no user signed in, and the right code
        // typed afterwards still succeeds.
        assertFalse(phoneAuth.progressDialog.isShowing());
        assertNull(auth.currentUser);
        type(phoneAuth, code);
        assertEquals("+9779822222222", auth.currentUser.getPhoneNumber());
        assertEquals(SplashActivity.class.getName(), next(phoneAuth));
    }

    /**
     * Registers a 4 by 4 PNG under a media URI, so when fill picks that URI the screen can read
     * and encode a real image.
     */
    private CompleteProfile profileScreen() {
        CompleteProfile profile = start(CompleteProfile.class, null);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(profile.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        return profile;
    }

    private void fillAndSave(CompleteProfile profile, int district, int skip) {
        fill(profile, district, skip);
        click(profile, R.id.cp_save_profile_btn);
    }

    /**
     * Fills every field through the screen's own controls. skip names a field whose absence is
     * tested first: 0 tests nothing, R.id.disricts_list tests the district toast, and any other id
     * is emptied as an EditText and checked for its error. In every case the fields are complete
     * again on return.
     */
    private void fill(CompleteProfile profile, int district, int skip) {
        click(profile, R.id.edit_profile_image_btn);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        profile.fullNameInput.setText("Gita Thapa");
        profile.cityInput.setText("Patan");
        profile.phoneInput.setText("9800000000");
        profile.districtSpinner.setSelection(district);
        idle();
        click(profile, R.id.cp_dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March, and the field reads day first as
        // 5/3/2001.
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5/3/2001", profile.dobInput.getText().toString());
        if (skip == R.id.disricts_list) {
            // Position 0 is the entry with no district, so saving toasts Select District and
            // starts no screen.
            profile.districtSpinner.setSelection(0);
            idle();
            click(profile, R.id.cp_save_profile_btn);
            assertEquals("Select District", ShadowToast.getTextOfLatestToast());
            assertNull(next(profile));
            profile.districtSpinner.setSelection(district);
            idle();
        } else if (skip != 0) {
            EditText empty = field(profile, skip);
            String value = empty.getText().toString();
            empty.setText("");
            click(profile, R.id.cp_save_profile_btn);
            assertEquals("Required Field.", String.valueOf(empty.getError()));
            assertNull(next(profile));
            empty.setText(value);
        }
    }

    @Test
    public void completeProfileChecksInOrderSavesWalletAndDistrictUsernames() {
        String first = user("gita@x.co", "isComplete", "false");
        CompleteProfile profile = profileScreen();
        // The image is checked first, so saving the empty form toasts the image prompt.
        click(profile, R.id.cp_save_profile_btn);
        assertEquals("Please Select Profile Image", ShadowToast.getTextOfLatestToast());
        // Choosing position 1 sets district Kathmandu and code KT at once, and shows KT as the
        // username prefix.
        profile.districtSpinner.setSelection(1);
        idle();
        assertEquals("Kathmandu", profile.district);
        assertEquals("KT", profile.districtCode);
        assertEquals("KT", profile.usernameText.getText().toString());
        fillAndSave(profile, 1, R.id.cp_phone);
        Map<String, Object> doc = read(db.collection("Users").document(first));
        assertEquals("true", doc.get("isComplete"));
        assertEquals("Patan", doc.get("city"));
        assertEquals("Kathmandu", doc.get("district"));
        assertEquals("5/3/2001", doc.get("date_of_birth"));
        assertEquals(profile.encodedImage, doc.get("profile_image"));
        assertNotNull(utils.AppUtils.decodeBitmap(profile.encodedImage));
        // The first Kathmandu user gets KT10001: the district code followed by a count that starts
        // at 10001.
        assertEquals("KT10001", doc.get("username"));
        // A Wallet subcollection document, with the user's uid as its id, holds a coin balance of
        // 0 stored as a long.
        assertEquals(0L, read(db.collection("Users").document(first).collection("Wallet").document(first)).get("coin_balance"));
        assertEquals(EarnDashboard.class.getName(), next(profile));
        last.pause().stop().destroy();
        assertEquals(first, auth.currentUser.getUid());

        // Later users of a district get the next number; another district starts its own count.
        String second = user("mina@x.co", "isComplete", "false");
        CompleteProfile again = profileScreen();
        // This run also checks the district toast before saving, and the second Kathmandu user
        // gets KT10002.
        fillAndSave(again, 1, R.id.disricts_list);
        assertEquals("KT10002", read(db.collection("Users").document(second)).get("username"));
        assertEquals(EarnDashboard.class.getName(), next(again));
        String third = user("bina@x.co", "isComplete", "false");
        CompleteProfile pokhara = profileScreen();
        // Position 4 has code KS and its own count starting at 10001, while Kathmandu's user_count
        // stays at 10002, the last number given out there.
        fillAndSave(pokhara, 4, R.id.cp_full_name);
        assertEquals("KS10001", read(db.collection("Users").document(third)).get("username"));
        assertEquals(10002L, read(db.collection("Districts").document("Kathmandu")).get("user_count"));

        // Two users saving at once each get a number of their own, in a new district and in one with users.
        for (String code : new String[] {"LT1000", "KT1000"}) {
            String[] users = new String[2];
            CompleteProfile[] screens = new CompleteProfile[2];
            for (int k = 0; k < 2; k++) {
                users[k] = user(code + k + "@x.co", "isComplete", "false");
                fill(screens[k] = profileScreen(), code.startsWith("LT") ? 2 : 1, 0);
            }
            // Both saves are clicked before the looper runs, so their work overlaps, and each user
            // must still get a distinct number.
            for (CompleteProfile screen : screens) screen.findViewById(R.id.cp_save_profile_btn).performClick();
            idle();
            // Position 2 has code LT and no users yet, so its pair gets LT10001 and LT10002.
            // Kathmandu already stands at 10002, so its pair gets KT10003 and KT10004. In each
            // case users[0], saved first, gets the lower number.
            int number = code.startsWith("LT") ? 1 : 3;
            assertEquals(code + number, read(db.collection("Users").document(users[0])).get("username"));
            assertEquals(code + (number + 1), read(db.collection("Users").document(users[1])).get("username"));
        }
        // Kathmandu's count ends at 10004 after four users.
        assertEquals(10004L, read(db.collection("Districts").document("Kathmandu")).get("user_count"));
    }

    @Test
    public void mainActivityOpensEveryPartAndSendsVerificationEmail() {
        user("hub@x.co", "isComplete", "true");
        MainActivity hub = start(MainActivity.class, null);
        // buttons and screens are parallel arrays: each hub button must start the screen at the
        // same index.
        int[] buttons = {R.id.main_earn, R.id.main_finance, R.id.main_merry, R.id.main_jobs, R.id.main_education};
        Class<?>[] screens = {EarnDashboard.class, FinanceDashboard.class, MerryDashboard.class, JobsDashboard.class, EduDashboard.class};
        for (int i = 0; i < buttons.length; i++) {
            click(hub, buttons[i]);
            assertEquals(screens[i].getName(), next(hub));
        }
        click(hub, R.id.main_verify_email);
        assertTrue(auth.sentEmails.contains("VERIFY_EMAIL:hub@x.co"));
        assertEquals("Verification Email Sent.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A phone account has no e-mail: the send fails, the dialog closes and the reason shows.
        auth.signIn(auth.newUser(null, null, "+9779800000001"));
        // The new phone user has no e-mail, so the send fails. Its error text is toasted, the
        // dialog closes, and sentEmails still holds only the earlier message.
        hub = start(MainActivity.class, null);
        click(hub, R.id.main_verify_email);
        assertEquals("account without e-mail", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, auth.sentEmails.size());
    }
}
