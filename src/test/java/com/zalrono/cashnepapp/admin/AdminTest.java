/*
 * Robolectric tests that drive the admin screens (the pending-task list, the approve and reject
 * details screen, and the add-task form) against Auth, Firestore and Storage singletons that are
 * reset before every test. Data is seeded through put, which writes a document and then drains the
 * main looper. Reads through doc and tasks also drain the looper, so each asynchronous task has
 * finished before its result is taken. Tests act on the views and then read the stored documents
 * back to check what each screen wrote.
 */
package com.zalrono.cashnepapp.admin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.zalrono.cashnepapp.Earn.models.PendingTask;
import com.zalrono.cashnepapp.R;
import com.zalrono.cashnepapp.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * Assigned in fresh after the resets, so every helper talks to the current test's instance.
     */
    FirebaseFirestore db;

    @Before
    public void fresh() {
        // Resets run before the sign-in and getInstance below, so no user or document carries over
        // from an earlier test.
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        FirebaseStorage.reset();
        FirebaseAuth.getInstance().signIn(FirebaseAuth.getInstance().newUser("admin@cash.np", "secret1", null));
        db = FirebaseFirestore.getInstance();
        // Gives the signed-in user a complete profile with admin true; the first test expects the
        // splash screen to route this user to PendingTaskList.
        put("Users/" + FirebaseAuth.getInstance().currentUser.getUid(), "FullName", "Admin", "isComplete", "true", "admin", true);
    }

    /**
     * Runs every task queued on the main looper, so Firestore callbacks and posted UI work finish
     * before the next line.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Takes alternating key, value arguments, e.g. map("a", 1, "b", 2) gives {a=1, b=2}. An odd
     * count throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and
     * a repeated key keeps its last value.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * set replaces the whole document, so calling put again on a path discards fields written
     * earlier.
     */
    void put(String path, Object... kv) { db.document(path).set(map(kv)); idle(); }

    /**
     * getResult is only safe after idle has let the task complete; an unfinished task makes it
     * throw IllegalStateException.
     */
    DocumentSnapshot doc(String path) { Task<DocumentSnapshot> t = db.document(path).get(); idle(); return t.getResult(); }

    QuerySnapshot tasks() { Task<QuerySnapshot> t = db.collection("Tasks").get(); idle(); return t.getResult(); }

    /** One user's submission of task t1 (30 coins) waiting for review, with the user's wallet. */
    PendingTask submitted() {
        // coin is stored as the text "30" while the wallet balance is a number; the approve test
        // expects 120 + 30 = 150, so approval must add the task's coin to the number.
        put("Tasks/t1", "title", "Like the video", "description", "Watch and like", "coin", "30");
        put("Users/u1", "FullName", "Ram Thapa");
        put("Users/u1/Wallet/u1", "coin_balance", 120);
        // The Activity document id equals the task id, and approve and reject write their flags
        // here.
        put("Users/u1/Activity/t1", "point", 30, "approved", false, "rejected", false);
        put("pendingTasks/p1", "task_id", "t1", "user_id", "u1", "complete", false, "timestamp", new Date(),
                "screenshot_url", "https://img.example/s1.png");
        // Only the two ids travel with the intent; the title and description shown come from the
        // seeded Tasks document.
        PendingTask task = new PendingTask();
        task.setTask_id("t1");
        task.setUser_id("u1");
        return task;
    }

    PendingTaskDetails details() {
        return open(submitted(), "p1");
    }

    /**
     * Uses the same extra keys that the list puts on its intent; setup runs create, start and
     * resume, and idle lets the screen's reads finish.
     */
    PendingTaskDetails open(PendingTask task, String pId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingTaskDetails.class)
                .putExtra("pendingTaskObj", task).putExtra("pId", pId);
        PendingTaskDetails a = Robolectric.buildActivity(PendingTaskDetails.class, intent).setup().get();
        idle();
        return a;
    }

    @Test
    public void adminStartsOnTheListThatShowsPendingTasksAndOpensThem() {
        submitted();
        // p0 is already complete, so the list must skip it and show exactly one row.
        put("pendingTasks/p0", "task_id", "t1", "user_id", "u1", "complete", true, "timestamp", new Date(0));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PendingTaskList.class.getName(), next.getComponent().getClassName());
        PendingTaskList list = Robolectric.buildActivity(PendingTaskList.class, next).setup().get();
        idle();
        ViewGroup rows = list.findViewById(R.id.admin_pending_list);
        assertEquals(1, rows.getChildCount());
        assertEquals("Like the video", ((TextView) rows.getChildAt(0).findViewById(R.id.admin_row_title)).getText().toString());
        assertEquals("Ram Thapa", ((TextView) rows.getChildAt(0).findViewById(R.id.admin_row_user)).getText().toString());
        // Tapping the row must open p1 with its PendingTask, as checked by the next lines.
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PendingTaskDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("p1", open.getStringExtra("pId"));
        assertEquals("t1", ((PendingTask) open.getSerializableExtra("pendingTaskObj")).getTask_id());
        shadowOf(list).clickMenuItem(R.id.admin_add_task);
        assertEquals(AddTask.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void approveMarksTheTaskAndAddsItsCoinsToTheWallet() {
        PendingTaskDetails a = details();
        assertEquals("Watch and like", a.getActionBar().getTitle().toString());
        assertEquals("Ram Thapa", a.fullNameText.getText().toString());
        a.findViewById(R.id.admin_approve_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must close the dialog without writing anything.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        a.findViewById(R.id.admin_approve_btn).performClick();
        // Clicking approve only opens the confirmation; the balance stays 120 until the positive
        // button is pressed.
        assertEquals(120, ((Number) doc("Users/u1/Wallet/u1").get("coin_balance")).intValue());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // 120 + 30 = 150; Firestore returns whole numbers as Long, hence 150L.
        assertEquals(150L, doc("Users/u1/Wallet/u1").get("coin_balance"));
        assertEquals(true, doc("Users/u1/Activity/t1").get("approved"));
        assertEquals(true, doc("pendingTasks/p1").get("complete"));
        assertEquals("Task Approved.", ShadowToast.getTextOfLatestToast());

        // Two tasks of the same user approved close together: both chains read the wallet before either writes.
        put("Tasks/t2", "title", "Rate the app", "description", "Rate it", "coin", "20");
        put("Users/u1/Activity/t2", "point", 20, "approved", false, "rejected", false);
        PendingTask second = new PendingTask();
        second.setTask_id("t2");
        second.setUser_id("u1");
        // details() calls submitted() again, which resets the wallet to 120 and t1 to unapproved.
        // Both screens are approved before a single idle.
        for (PendingTaskDetails d : new PendingTaskDetails[] {details(), open(second, "p2")}) {
            d.findViewById(R.id.admin_approve_btn).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
        // 120 + 30 + 20 = 170; if each chain added to the 120 it had read, the result would be 150
        // or 140 instead.
        assertEquals(170L, doc("Users/u1/Wallet/u1").get("coin_balance"));
    }

    @Test
    public void rejectNeedsAReasonThenRemovesThePendingTask() {
        PendingTaskDetails a = details();
        a.findViewById(R.id.admin_reject_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the reason empty, the positive button must set an error and keep the dialog usable,
        // because it is clicked again below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's custom view is the reason EditText itself.
        EditText reason = (EditText) shadowOf(dialog).getView();
        assertEquals("Enter Reason", reason.getError().toString());
        // Nothing may be written or deleted before a reason is given.
        assertTrue(doc("pendingTasks/p1").exists());
        assertEquals(false, doc("Users/u1/Activity/t1").get("rejected"));
        reason.setText("Screenshot is blurred");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(true, doc("Users/u1/Activity/t1").get("rejected"));
        assertEquals("Screenshot is blurred", doc("Users/u1/Activity/t1").get("reject_reason"));
        // Rejection deletes the pending entry, while the Activity document keeps the flag and the
        // reason.
        assertFalse(doc("pendingTasks/p1").exists());
        assertEquals("Rejected and Removed from Pending Task.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /**
     * category is a spinner index: the tests show 1 saves "youtube" and 0 is refused with "Select
     * Category".
     */
    AddTask form(String title, String coin, int category) {
        AddTask a = Robolectric.buildActivity(AddTask.class).setup().get();
        a.binding.titleInput.setText(title);
        a.binding.descriptionInput.setText("Open and subscribe");
        a.binding.linkInput.setText("https://video.example/c1");
        a.binding.coinInput.setText(coin);
        a.binding.categorySpinner.setSelection(category);
        // Drains the looper so the spinner's posted selection callback runs before the form is
        // submitted.
        idle();
        return a;
    }

    void pickImage(AddTask a) throws Exception {
        // The three bytes are not a real image; the tests only check that the stored file exists.
        File png = File.createTempFile("task", ".png");
        Files.write(png.toPath(), new byte[] {1, 2, 3});
        a.binding.imageView.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // Delivers the picker result as a file URI, which the form keeps as its chosen image.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    @Test
    public void addTaskStoresTheImageAndSavesTheTask() throws Exception {
        AddTask a = form("Subscribe channel", "25", 1);
        pickImage(a);
        a.binding.addButton.performClick();
        idle();
        QuerySnapshot saved = tasks();
        assertEquals(1, saved.size());
        DocumentSnapshot t = saved.getDocuments().get(0);
        assertEquals("Subscribe channel", t.get("title"));
        assertEquals("youtube", t.get("category"));
        assertEquals("25", t.get("coin"));
        // The form never fills in instruction, so this text is generated by AddTask.
        assertTrue(((String) t.get("instruction")).startsWith("1. Go to the given Task link."));
        assertNotNull(t.get("created_on"));
        // The image field holds a URI whose path must point to an existing file.
        assertTrue(new File(Uri.parse((String) t.get("image")).getPath()).exists());
        assertEquals("Task Added.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void addTaskChecksFieldsCategoryAndImageFirst() throws Exception {
        AddTask a = form("", "25", 1);
        a.binding.addButton.performClick();
        assertEquals("Required", a.binding.titleInput.getError().toString());
        a = form("Subscribe channel", "", 1);
        a.binding.addButton.performClick();
        assertEquals("Required", a.binding.coinInput.getError().toString());
        // This case picks an image, so the category check is reached and gives the toast.
        a = form("Subscribe channel", "25", 0);
        pickImage(a);
        a.binding.addButton.performClick();
        assertEquals("Select Category", ShadowToast.getTextOfLatestToast());
        // A valid category without an image must save nothing.
        a = form("Subscribe channel", "25", 2);
        a.binding.addButton.performClick();
        idle();
        // All cases share one database, so zero documents also shows that no earlier case saved a
        // task.
        assertEquals(0, tasks().size());
        assertFalse(a.isFinishing());
    }
}
