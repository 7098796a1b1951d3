/*
 * Walks the Finance screens end to end under Robolectric as one signed-in user: stores, customers,
 * money given and received, edits and deletes, payback reminders and filtered reports. Data is
 * seeded straight into Firestore under the user's Finance path through put and its wrappers, and
 * the chosen store is written into shared preferences. Each screen is then either built with start
 * or followed from the screen that launched it with next. Results arrive through main-looper
 * tasks, so every helper that clicks, writes or reads idles the looper before returning, and the
 * assertions check both views and stored documents.
 */
package com.zalrono.cashnepapp.Finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.zalrono.cashnepapp.Finance.activities.*;
import com.zalrono.cashnepapp.Finance.activities.AddCustomer;
import com.zalrono.cashnepapp.Finance.activities.AddStore;
import com.zalrono.cashnepapp.Finance.activities.CustomerDetails;
import com.zalrono.cashnepapp.Finance.activities.EditCustomer;
import com.zalrono.cashnepapp.Finance.activities.EditMoneyGiven;
import com.zalrono.cashnepapp.Finance.activities.EditMoneyReceived;
import com.zalrono.cashnepapp.Finance.activities.MoneyGiven;
import com.zalrono.cashnepapp.Finance.activities.MoneyReceived;
import com.zalrono.cashnepapp.Finance.activities.UpdateStore;
import com.zalrono.cashnepapp.Finance.fragments.Contacts;
import com.zalrono.cashnepapp.MainActivity;
import com.zalrono.cashnepapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import models.Customer;
import models.Store;
import models.Transaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Finance jobs, tried as a signed-in user would, from the hub on. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {
    /**
     * Id of the signed-in user, set in signIn; fin builds every collection path from it.
     */
    String uid;
    /**
     * Holds the chosen store under key store_id; tests write it directly to pick a store without
     * going through the sheet.
     */
    SharedPreferences prefs;

    @Before
    public void signIn() {
        // The three Firebase instances are reset before each test so no test sees another's
        // instances, and the looper is idled so the sign-in has finished before currentUser is
        // read.
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
        FirebaseStorage.reset();
        FirebaseAuth.getInstance().signIn(FirebaseAuth.getInstance().newUser("owner@shop.np", "secret1", null));
        idle();
        uid = FirebaseAuth.getInstance().currentUser.getUid();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("selected_store_id", Context.MODE_PRIVATE);
    }

    /**
     * Runs the tasks waiting on the paused main looper, so callbacks posted there, such as
     * Firestore results and listener updates, have run before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in key/value pairs, so the count must be even; start(X, "tx_id", t, "cid",
        // c) adds two string extras.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that {@code from} asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each launch can be followed once; the
        // cast is unchecked, so the caller's type must match the launched class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void click(View view) {
        // Idling after the click lets whatever the listener posted, such as a write, a dialog or a
        // new screen request, run before the caller checks.
        view.performClick();
        idle();
    }

    static void answer(int button) {
        // Presses BUTTON_POSITIVE or BUTTON_NEGATIVE on the newest dialog; date pickers work too,
        // since DatePickerDialog extends AlertDialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static View row(ViewGroup list, int i) {
        // Children are only the row views currently laid out, so the indexes assume the test's few
        // rows are all on screen.
        return list.getChildAt(i);
    }

    /** Answers the image picker the activity opened last with a picture. */
    static void pickPicture(Activity activity) {
        // The picker must have been opened for a result; its request is taken and answered with
        // RESULT_OK and a resource URI of the check drawable, so a shown picture can be matched by
        // resource id.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("android.resource://com.zalrono.cashnepapp/" + R.drawable.check);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture));
        idle();
    }

    CollectionReference fin(String part) {
        // Every finance collection lives under Finance/<uid>/<part>, so uid must already be set by
        // signIn.
        return FirebaseFirestore.getInstance().collection("Finance").document(uid).collection(part);
    }

    String put(String part, Object value) {
        // document() with no id makes a new random one; idling before returning lets the write
        // land so later reads see it.
        DocumentReference doc = fin(part).document();
        doc.set(value);
        idle();
        return doc.getId();
    }

    DocumentSnapshot doc(String part, String id) {
        // getResult throws on an unfinished Task, so the looper is idled between get and
        // getResult; all does the same.
        Task read = fin(part).document(id).get();
        idle();
        return (DocumentSnapshot) read.getResult();
    }

    List<DocumentSnapshot> all(String part) {
        Task read = fin(part).get();
        idle();
        return ((QuerySnapshot) read.getResult()).getDocuments();
    }

    String store(String name) {
        // Only the name is set; the other Store fields keep their defaults.
        Store store = new Store();
        store.name = name;
        return put("Accounts", store);
    }

    String chooseStore(String name) {
        String id = store(name);
        // commit() writes synchronously, so a screen started right after reads this store id.
        prefs.edit().putString("store_id", id).commit();
        return id;
    }

    String customer(String name, String storeId, double credited, double debited, long time) {
        // Every customer gets the name plus " Tole" as address and +97798000 as phone, which later
        // asserts expect.
        Customer c = new Customer(name, name + " Tole", "+97798000", storeId);
        // Totals are written straight into the document, so listings can be checked without any
        // transactions.
        c.total_credited_amount = credited;
        c.total_debited_amount = debited;
        c.timestamp = time;
        return put("Customers", c);
    }

    String transaction(String customerId, String type, String amount, String date, long time) {
        // amount and date are kept as strings, matching how the screens' saved transactions are
        // read back in these tests.
        Transaction t = new Transaction();
        t.customer_id = customerId;
        t.type = type;
        t.amount = amount;
        t.date = date;
        t.timestamp = time;
        return put("Transactions", t);
    }

    @Test
    public void storesAreAddedChosenAndUpdated() throws Exception {
        MainActivity hub = start(MainActivity.class);
        click(hub.findViewById(R.id.main_finance));
        FinanceDashboard dash = next(hub);
        // With no store id in preferences, the dashboard opens the store sheet straight away;
        // dismissing it without a pick shows the toast.
        assertTrue(dash.storeSheet.isShowing());
        dash.storeSheet.dismiss();
        idle();
        assertEquals("No Store is selected.", ShadowToast.getTextOfLatestToast());

        click(dash.storeSheet.findViewById(R.id.bs_add_new_khata));
        AddStore add = next(dash);
        // The first save, with an empty name, stops at the Required error.
        click(add.addbtn);
        assertEquals("Required", add.storeNameInput.getError().toString());
        add.storeNameInput.setText("Ram Traders");
        add.addressInput.setText("Main Road");
        add.mobileInput.setText("9811111111");
        click(add.logoView);
        pickPicture(add);
        assertEquals(R.drawable.check, shadowOf(add.logoView.getDrawable()).getCreatedFromResId());
        click(add.addbtn);
        List<DocumentSnapshot> stores = all("Accounts");
        assertEquals("Ram Traders", stores.get(0).get("name"));
        assertEquals("Main Road", stores.get(0).get("address"));
        assertEquals("9811111111", stores.get(0).get("mobile_no"));
        // Adding a store also makes it the chosen one in preferences, and the dashboard reopened
        // next shows its name as the title.
        assertEquals(stores.get(0).getId(), prefs.getString("store_id", ""));
        dash = next(add);
        assertEquals("Ram Traders", dash.getActionBar().getTitle().toString());

        String hill = store("Hill Shop");
        shadowOf(dash).clickMenuItem(R.id.fSelect_stores);
        idle();
        RecyclerView rows = dash.storeSheet.findViewById(R.id.bs_all_khata_list);
        assertEquals(2, rows.getChildCount());
        // Row order is not assumed: the Hill Shop row is found by name, and the other row is the
        // current store, which carries the check mark.
        View hillRow = text(row(rows, 0), R.id.bs_store_name).equals("Hill Shop") ? row(rows, 0) : row(rows, 1);
        View chosenRow = hillRow == row(rows, 0) ? row(rows, 1) : row(rows, 0);
        ImageView chosenMark = chosenRow.findViewById(R.id.check_not_check_image);
        assertEquals(R.drawable.check, shadowOf(chosenMark.getDrawable()).getCreatedFromResId());
        click(hillRow);
        // Tapping a row stores its id as the choice and starts the dashboard again, which is
        // followed next.
        assertEquals(hill, prefs.getString("store_id", ""));
        dash = next(dash);

        shadowOf(dash).clickMenuItem(R.id.fEdit_store);
        UpdateStore update = next(dash);
        assertEquals("Hill Shop", update.nameField.getText().toString());
        update.nameField.setText("Hill Shop 2");
        click(update.saveButton);
        // An update needs an address too, so the first save stops at Required on that field.
        assertEquals("Required", update.addressField.getError().toString());
        update.addressField.setText("Bazaar");
        update.mobileField.setText("9800000000");
        click(update.saveButton);
        assertEquals("Hill Shop 2", doc("Accounts", hill).get("name"));
        assertEquals("Khata Updated", ShadowToast.getTextOfLatestToast());
        // Reopening the editor shows all three saved values, and the first store's address is
        // untouched, so only the chosen store's document changed.
        shadowOf(dash).clickMenuItem(R.id.fEdit_store);
        update = next(dash);
        assertEquals("Hill Shop 2", update.nameField.getText().toString());
        assertEquals("Bazaar", update.addressField.getText().toString());
        assertEquals("9800000000", update.mobileField.getText().toString());
        assertEquals("Main Road", doc("Accounts", stores.get(0).getId()).get("address"));
    }

    @Test
    public void customersAreAddedForTheChosenStoreAndListedWithTotals() throws Exception {
        String shop = chooseStore("Ram Traders");
        // Neighbour belongs to a second store and must not show in Ram Traders' list or totals.
        customer("Old Friend", shop, 500, 200, 1);
        customer("Neighbour", store("Hill Shop"), 0, 900, 2);
        FinanceDashboard dash = start(FinanceDashboard.class);
        shadowOf(dash).clickMenuItem(R.id.add_contact_item);
        AddCustomer add = next(dash);
        // The checks run in order: an empty name fails first, then, once name and address are set,
        // a missing phone fails.
        click(add.findViewById(R.id.customer_save_btn));
        assertEquals("Enter Full Name", add.nameField.getError().toString());
        add.nameField.setText("Sita");
        add.addressField.setText("Lakeside");
        click(add.findViewById(R.id.customer_save_btn));
        assertEquals("Enter Phone Number", add.phoneField.getError().toString());
        add.phoneField.setText("9800000001");
        click(add.findViewById(R.id.customer_save_btn));
        assertEquals("New Customer Added", ShadowToast.getTextOfLatestToast());

        dash = next(add);
        assertEquals("Ram Traders", dash.getActionBar().getTitle().toString());
        RecyclerView rows = dash.findViewById(R.id.transaction_list);
        // Two rows, Sita and Old Friend; Neighbour from Hill Shop is left out.
        assertEquals(2, rows.getChildCount());
        assertEquals("Sita", text(row(rows, 0), R.id.fPersonName));
        assertEquals("0", text(row(rows, 0), R.id.fTransactionAmount));
        assertEquals("Old Friend", text(row(rows, 1), R.id.fPersonName));
        // The row amount is credited minus debited, 500 - 200 = 300.0, and a positive net is
        // labelled To be Paid; Sita's zero totals show "0".
        assertEquals("300.0", text(row(rows, 1), R.id.fTransactionAmount));
        assertEquals("To be Paid", text(row(rows, 1), R.id.type_of_payment));
        // Header totals cover this store only: credited 500.0, debited shown negated as -200.0,
        // net 300.0; Neighbour's 900 debit adds nothing.
        assertEquals("500.0", text(dash, R.id.ct_to_be_paid_amount));
        assertEquals("-200.0", text(dash, R.id.ct_to_collected_amount));
        assertEquals("300.0", text(dash, R.id.customer_net_amount));
        // The contacts fragment is kept before switching to reports; a 100 credit added afterwards
        // leaves its total at 500.0, so it no longer follows the store's customers once left.
        Contacts left = (Contacts) dash.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        dash.navigationBar.setItemSelected(R.id.fResports_item, true, true);
        idle();
        customer("Later", shop, 100, 0, 3);
        assertEquals("500.0", left.toBePaidAmountView.getText().toString());
    }

    @Test
    public void customerDetailsShowTheBalanceTransactionsAndPaybackDate() throws Exception {
        String shop = chooseStore("Ram Traders");
        String asha = customer("Asha", shop, 0, 0, 1);
        transaction(asha, "debit", "700", "Dec 1, 2026", 1);
        String received = transaction(asha, "credit", "200", "Dec 2, 2026", 2);
        // A 999 credit for another customer of the same store, which must not appear among Asha's
        // rows.
        transaction(customer("Other", shop, 0, 0, 2), "credit", "999", "Dec 2, 2026", 3);
        CustomerDetails details = start(CustomerDetails.class, "customer_id", asha);
        assertEquals("Asha", details.getActionBar().getTitle().toString());
        assertEquals("+97798000", details.phoneText.getText().toString());
        assertEquals("Asha Tole", details.addressText.getText().toString());
        // Both stored totals start at 0, yet the balance reads 200 - 700 = -500.0, so it comes
        // from Asha's transactions, and opening the screen writes the debited sum 700.0 back to
        // her document.
        assertEquals("-500.0", details.amountText.getText().toString());
        assertEquals(700.0, doc("Customers", asha).get("total_debited_amount"));
        RecyclerView rows = details.transactionList;
        // Two rows, the later timestamp first: the 200 credit in green as Rs 200, and the 700
        // debit negated in red as Rs -700.
        assertEquals(2, rows.getChildCount());
        TextView newest = row(rows, 0).findViewById(R.id.cd_amount_number);
        TextView oldest = row(rows, 1).findViewById(R.id.cd_amount_number);
        assertEquals("Rs 200", newest.getText().toString());
        assertEquals(details.getColor(R.color.green1), newest.getCurrentTextColor());
        assertEquals("Rs -700", oldest.getText().toString());
        assertEquals(details.getColor(R.color.red), oldest.getCurrentTextColor());

        assertEquals("Not Set", details.dueDateText.getText().toString());
        // Confirming the picker's preset day, today here, saves reminder_date as the shown MMM d,
        // yyyy text and reminder_day as yyyy-MM-dd.
        click(details.dueDateText);
        answer(DialogInterface.BUTTON_POSITIVE);
        String payback = details.dueDateText.getText().toString();
        assertEquals(DAY.format(new Date()), payback);
        assertEquals(payback, doc("Customers", asha).get("reminder_date"));
        assertEquals(YMD.format(new Date()), doc("Customers", asha).get("reminder_day"));

        // Each button opens its own screen; MoneyGiven gets the customer id as customer_id.
        click(details.moneyGivenButton);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(MoneyGiven.class.getName(), opened.getComponent().getClassName());
        assertEquals(asha, opened.getStringExtra("customer_id"));
        click(details.moneyTakenButton);
        assertEquals(MoneyReceived.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Tapping the credit row opens EditMoneyReceived with the transaction id as tx_id and the
        // customer id as cid.
        click(row(rows, 0));
        opened = shadowOf(details).getNextStartedActivity();
        assertEquals(EditMoneyReceived.class.getName(), opened.getComponent().getClassName());
        assertEquals(received, opened.getStringExtra("tx_id"));
        assertEquals(asha, opened.getStringExtra("cid"));
        shadowOf(details).clickMenuItem(R.id.cd_edit_item);
        EditCustomer edit = next(details);
        assertEquals("Asha", edit.nameField.getText().toString());
    }

    @Test
    public void editCustomerSavesWithANewPictureAndDeletesOnlyAfterYes() throws Exception {
        String asha = customer("Asha", chooseStore("Ram Traders"), 0, 0, 1);
        // A payback date set beforehand must survive the save, as the assert on reminder_date
        // checks.
        fin("Customers").document(asha).update("reminder_date", "Dec 9, 2026");
        idle();
        EditCustomer edit = start(EditCustomer.class, "customer_id", asha);
        edit.addressField.setText("");
        // A blank address fails before the progress dialog is shown, so the dialog stays hidden.
        click(edit.saveButton);
        assertEquals("Enter Address", edit.addressField.getError().toString());
        assertFalse(edit.progressDialog.isShowing());
        edit.addressField.setText("Lakeside");
        edit.phoneField.setText("");
        click(edit.saveButton);
        assertEquals("Enter Phone Number", edit.phoneField.getError().toString());
        edit.phoneField.setText("98000");
        click(edit.changeImageButton);
        pickPicture(edit);
        // With every field valid and a picture chosen, the save writes the address, leaves the
        // stored phone reading +97798000 and stores the image as a file: address, then opens the
        // details screen.
        click(edit.saveButton);
        DocumentSnapshot saved = doc("Customers", asha);
        assertEquals("Lakeside", saved.get("address"));
        assertEquals("+97798000", saved.get("phone"));
        assertEquals("Dec 9, 2026", saved.get("reminder_date"));
        assertTrue(((String) saved.get("image")).startsWith("file:"));
        assertEquals(CustomerDetails.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        // The first delete is answered No and the document stays; only the second, answered Yes,
        // removes it.
        click(edit.deleteButton);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(doc("Customers", asha).exists());
        click(edit.deleteButton);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(doc("Customers", asha).exists());
        assertEquals("Customer Removed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moneyGivenAndReceivedAreSavedAndTheTotalsFollow() throws Exception {
        String asha = customer("Asha", chooseStore("Ram Traders"), 0, 0, 1);
        MoneyGiven given = start(MoneyGiven.class, "customer_id", asha);
        given.amountField.setText("500");
        // The title follows the amount as it is typed and names the customer.
        assertEquals("You gave ₹500 To Asha", given.getActionBar().getTitle().toString());
        click(given.saveButton);
        // Saving before a date is picked stops at the date error.
        assertEquals("Input Given Date", given.dateField.getError().toString());
        click(given.dateField);
        answer(DialogInterface.BUTTON_POSITIVE);
        given.noteField.setText("Rice");
        click(given.addBillsCard);
        pickPicture(given);
        click(given.saveButton);
        // This debit is the only transaction so far, so it is at index 0.
        DocumentSnapshot debit = all("Transactions").get(0);
        assertEquals("debit", debit.get("type"));
        assertEquals("500", debit.get("amount"));
        assertEquals(asha, debit.get("customer_id"));
        assertEquals("Rice", debit.get("note"));
        assertEquals(given.dateField.getText().toString(), debit.get("date"));
        assertTrue(((String) debit.get("bill")).startsWith("file:"));

        MoneyReceived received = start(MoneyReceived.class, "customer_id", asha);
        received.amountField.setText("200");
        assertEquals("You receive ₹200 from Asha", received.getActionBar().getTitle().toString());
        click(received.dateField);
        answer(DialogInterface.BUTTON_POSITIVE);
        click(received.addBillsCard);
        Intent request = shadowOf(received).getNextStartedActivityForResult().intent;
        // The bill URI points at a file that does not exist; the save still writes the credit,
        // without a bill field, and the progress dialog is closed.
        shadowOf(received).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///no/such/bill.png")));
        click(received.saveButton);
        assertFalse(received.progressDialog.isShowing());
        List<DocumentSnapshot> both = all("Transactions");
        assertEquals(2, both.size());
        // Query order is not assumed, so the credit is picked by its type.
        DocumentSnapshot credit = "credit".equals(both.get(0).get("type")) ? both.get(0) : both.get(1);
        assertEquals("200", credit.get("amount"));
        assertNull(credit.get("bill"));

        CustomerDetails details = start(CustomerDetails.class, "customer_id", asha);
        // The balance is 200 - 500 = -300.0; the dashboard row, read after the details screen has
        // run, shows the same and labels a negative net To be Collected.
        assertEquals("-300.0", details.amountText.getText().toString());
        FinanceDashboard dash = start(FinanceDashboard.class);
        RecyclerView rows = dash.findViewById(R.id.transaction_list);
        assertEquals("-300.0", text(row(rows, 0), R.id.fTransactionAmount));
        assertEquals("To be Collected", text(row(rows, 0), R.id.type_of_payment));
    }

    @Test
    public void editedTransactionsAreSavedWithANewBillOrDeletedAfterYes() throws Exception {
        String asha = customer("Asha", chooseStore("Ram Traders"), 0, 0, 1);
        String given = transaction(asha, "debit", "500", "Dec 1, 2026", 1);
        String received = transaction(asha, "credit", "200", "Dec 2, 2026", 2);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditMoneyGiven.class).putExtra("tx_id", given).putExtra("cid", asha);
        // Built without the final idle, so the stored transaction has not loaded yet; typing 5 and
        // then idling shows ₹500 in the title, the loaded amount replacing the early input.
        EditMoneyGiven early = Robolectric.buildActivity(EditMoneyGiven.class, open).create().start().resume().get();
        early.amountField.setText("5");
        idle();
        assertEquals("You gave ₹500 To Asha", early.getActionBar().getTitle().toString());
        EditMoneyGiven edit = start(EditMoneyGiven.class, "tx_id", given, "cid", asha);
        assertEquals("500", edit.amountField.getText().toString());
        edit.amountField.setText("");
        click(edit.saveButton);
        // An empty amount stops at its error without showing the progress dialog.
        assertEquals("Input Amount First", edit.amountField.getError().toString());
        assertFalse(edit.progressDialog.isShowing());
        edit.amountField.setText("650");
        click(edit.billsCard);
        pickPicture(edit);
        // Saving updates the given transaction in place with the new amount, the same customer and
        // a file: bill, and the count stays at 2.
        click(edit.saveButton);
        DocumentSnapshot saved = doc("Transactions", given);
        assertEquals("650", saved.get("amount"));
        assertEquals(asha, saved.get("customer_id"));
        assertTrue(((String) saved.get("bill")).startsWith("file:"));
        assertEquals(2, all("Transactions").size());

        EditMoneyReceived editReceived = start(EditMoneyReceived.class, "tx_id", received, "cid", asha);
        assertEquals("200", editReceived.amountField.getText().toString());
        editReceived.dateField.setText("");
        click(editReceived.saveButton);
        // A blank date stops at Set Date, with no progress dialog.
        assertEquals("Set Date", editReceived.dateField.getError().toString());
        assertFalse(editReceived.progressDialog.isShowing());
        // Delete needs Yes: No keeps the document, while Yes removes it and shows the toast.
        click(editReceived.deleteButton);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(doc("Transactions", received).exists());
        click(editReceived.deleteButton);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(doc("Transactions", received).exists());
        assertEquals("Transaction Deleted.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * DAY is the display text stored in reminder_date and transaction dates; YMD is the
     * reminder_day form.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("MMM d, yyyy");
    static final SimpleDateFormat YMD = new SimpleDateFormat("yyyy-MM-dd");

    /** The nearest day in the given direction whose text sorts on the other side of today's, if one is within two years. */
    static Date day(int step) {
        Calendar c = Calendar.getInstance();
        String today = DAY.format(c.getTime());
        // The walk goes one day at a time, for up to 730 days, until the text comparison with
        // today flips. With step 1 it wants a later day whose text sorts below today's, and with
        // step -1 an earlier day that sorts above. If today's text has day 5, step 1 passes days 6
        // to 9 and stops at day 10, since "1" sorts below "5".
        for (int i = 0; i < 730; i++) {
            c.add(Calendar.DATE, step);
            if (Integer.signum(DAY.format(c.getTime()).compareTo(today)) == -step) return c.getTime();
        }
        // If no such day turns up in 730 steps, the day two years on is returned as it is.
        return c.getTime();
    }

    @Test
    public void reminderTabsListCustomersByPaybackDay() throws Exception {
        String shop = chooseStore("Ram Traders");
        String[] names = {"Due Today", "Due Later", "Overdue"};
        // Today, the later day and the earlier day, in the same order as names and the tabs.
        Date[] days = {new Date(), day(1), day(-1)};
        for (int i = 0; i < 3; i++) {
            // Both reminder fields are set for each customer: reminder_date as display text and
            // reminder_day as yyyy-MM-dd.
            fin("Customers").document(customer(names[i], shop, 0, 0, i)).update("reminder_date", DAY.format(days[i]), "reminder_day", YMD.format(days[i]));
        }
        idle();
        FinanceDashboard dash = start(FinanceDashboard.class);
        dash.navigationBar.setItemSelected(R.id.fReminder_item, true, true);
        idle();
        assertEquals("Payment Reminder", dash.getActionBar().getTitle().toString());
        TabLayout tabs = dash.findViewById(R.id.tabLayout);
        // Tab i lists exactly one customer, names[i]: today, later, then overdue.
        for (int tab = 0; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            idle();
            RecyclerView list = dash.findViewById(R.id.todays_payment_list);
            assertEquals(1, list.getChildCount());
            assertEquals(names[tab], text(row(list, 0), R.id.fPersonName));
        }
        // Tapping the overdue row, still on screen from the last tab, opens that customer's
        // details.
        click(row((RecyclerView) dash.findViewById(R.id.todays_payment_list), 0));
        assertEquals(CustomerDetails.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
    }

    static int chip(FinanceDashboard dash, int... chips) {
        // Opens the filter sheet and clicks the chips in the given order, so a repeated chip is
        // clicked twice; it then applies and returns how many report rows are laid out.
        shadowOf(dash).clickMenuItem(R.id.filters);
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int id : chips) click(sheet.findViewById(id));
        click(sheet.findViewById(R.id.reports_apply_btn));
        return ((RecyclerView) dash.findViewById(R.id.reports_filter_list)).getChildCount();
    }

    @Test
    public void reportChipsBuildTheQueryWhenTheSheetCloses() throws Exception {
        String asha = customer("Asha", chooseStore("Ram Traders"), 0, 0, 1);
        String today = DAY.format(new Date());
        String[] dates = {today, today, "Jan 1, 2020"};
        // Two transactions are dated today and one has an old date, so the date chips split them
        // two to one.
        transaction(asha, "credit", "200", dates[0], 1);
        transaction(asha, "debit", "500", dates[1], 2);
        transaction(asha, "debit", "70", dates[2], 3);
        FinanceDashboard dash = start(FinanceDashboard.class);
        dash.navigationBar.setItemSelected(R.id.fResports_item, true, true);
        idle();
        // Applying with no chip chosen shows the message, yet rows are still listed, with the 70
        // debit first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.reports_apply_btn));
        assertEquals("Nothing found or No Parameter Selected", text(dash, R.id.reports_text));
        RecyclerView list = dash.findViewById(R.id.reports_filter_list);
        assertEquals("70", text(row(list, 0), R.id.tx_view_amount));

        // Date ascending keeps all three; the 200 credit comes first and shows as -200.
        assertEquals(3, chip(dash, R.id.reports_date_asc));
        assertEquals("-200", text(row((RecyclerView) dash.findViewById(R.id.reports_filter_list), 0), R.id.tx_view_amount));
        // Credit alone leaves one row, today leaves two, and debit with today leaves only the 500.
        assertEquals(1, chip(dash, R.id.reports_trans_credit));
        assertEquals(2, chip(dash, R.id.reports_today));
        assertEquals(1, chip(dash, R.id.reports_trans_debit, R.id.reports_today));
        // Last week and last month hold today's two, not the one of 2020.
        assertEquals(2, chip(dash, R.id.reports_last_week));
        assertEquals(2, chip(dash, R.id.reports_last_month));
        // Type "all" and date "all" add no condition, whatever else is chosen.
        assertEquals(3, chip(dash, R.id.reports_date_asc, R.id.reports_trans_all));
        assertEquals(2, chip(dash, R.id.reports_trans_all, R.id.reports_today));
        assertEquals(2, chip(dash, R.id.reports_date_asc, R.id.reports_trans_all, R.id.reports_today));
        assertEquals(1, chip(dash, R.id.reports_trans_credit, R.id.reports_all_range));
        assertEquals(1, chip(dash, R.id.reports_date_asc, R.id.reports_trans_credit, R.id.reports_all_range));
        assertEquals(3, chip(dash, R.id.reports_date_asc, R.id.reports_all_range));
        // Unchecking a chip drops only its own choice.
        assertEquals(1, chip(dash, R.id.reports_trans_debit, R.id.reports_trans_credit, R.id.reports_trans_debit));
        // Today clicked twice is off again, leaving date ascending with debit: the 500 and the 70,
        // so 2.
        assertEquals(2, chip(dash, R.id.reports_date_asc, R.id.reports_trans_debit, R.id.reports_today, R.id.reports_today));
    }
}
