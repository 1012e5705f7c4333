/*
 * Robolectric tests that drive the Prepaid_Recharges screen in its prepaid, DTH, postpaid, FASTag
 * and bill modes, plus the plan, R-offer, DTH-info, bill-info and contact-picker screens it
 * starts, against the server that WalletTestBase starts. The helpers chain into the usual path:
 * screen() opens the screen for a title, typeNumber() or pick() sets the operator, fill() sets the
 * fields, and pay() or payAndConfirm() confirms the payment. Results are then read from the views,
 * the dialogs and the server's users and transactions lists. Several values travel between screens
 * through static fields such as title, opcode, stateCode and amount, so the tests set or read
 * those fields directly.
 */
package com.jallavan.neww.mewadawallet;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jallavan.neww.mewadawallet.model.Opretermenu;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prepaid, plans, R-offer, DTH, postpaid, bills, view bill and the contact picker. */
public class RechargeTest extends WalletTestBase {

    @Before
    public void signInAsRetailer() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
    }

    /**
     * Sets the static title on both Prepaid_Recharges and OperatorAdapter and resets
     * spinnerPosition to 0 before opening. Because these are static, this keeps them from holding
     * values left by an earlier screen. The title also goes in as an intent extra.
     */
    private Prepaid_Recharges screen(String title) {
        Prepaid_Recharges.title = title;
        OperatorAdapter.title = title;
        Prepaid_Recharges.spinnerPosition = 0;
        Prepaid_Recharges screen = open(Prepaid_Recharges.class,
                new Intent(RuntimeEnvironment.getApplication(), Prepaid_Recharges.class).putExtra("title", title));
        // The operator list gets its adapter once its request has answered, so after this wait
        // pick() has rows to click.
        waitFor(() -> screen.transactio_rep_recyclerView.getAdapter() != null);
        return screen;
    }

    /** Types a number on the prepaid screen and waits for the spinner to take the detected operator. */
    private void typeNumber(Prepaid_Recharges screen, String number, int position, String opcode) {
        Spinner spinner = screen.findViewById(R.id.prepaid_spinner1);
        ((EditText) screen.findViewById(R.id.phone)).setText(number);
        // The number alone selects the operator. For example, "9876512345" must end with spinner
        // position 1 and opcode "23". Both must hold, because the opcode is a static field that
        // could still have a value from an earlier number.
        waitFor(() -> spinner.getSelectedItemPosition() == position && opcode.equals(Prepaid_Recharges.opcode));
    }

    /**
     * Opens the operator selector and clicks the row at this adapter index. The row is built and
     * bound through rowViews, so it does not have to be laid out on screen.
     */
    private void pick(Prepaid_Recharges screen, int operator) {
        screen.findViewById(R.id.slectopretor).performClick();
        rowViews(screen.transactio_rep_recyclerView).get(operator).performClick();
    }

    private void fill(Activity screen, int field, String value) {
        ((EditText) screen.findViewById(field)).setText(value);
    }

    /**
     * Requires that the swipe button shows its confirmation AlertDialog at once, since the
     * positive button of the latest AlertDialog is clicked without waiting.
     */
    private void pay(Prepaid_Recharges screen) {
        screen.findViewById(R.id.swipe_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private SweetAlertDialog payAndConfirm(Prepaid_Recharges screen) {
        pay(screen);
        // The SweetAlertDialog appears only after the payment request replies. Until then the
        // latest dialog is the progress dialog, so this loop waits.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private Map<String, Object> lastTransaction() {
        // Reads the newest entry, which is the last element of the server's transactions list.
        return server.transactions.get(server.transactions.size() - 1);
    }

    @Test
    public void prepaidRechargeDetectsTheOperatorDebitsTheWalletAndGoesHomeOnce() {
        // Seeds the balance that the screen shows from preferences, so the header reads 5000.00
        // before any server reply.
        prefs("ammount").edit().putString("mmoount", "5000.00").commit();
        Prepaid_Recharges screen = screen("PREPAID");
        assertEquals("Bal \u20B9 5000.00", text(screen, R.id.main_balance));
        typeNumber(screen, "9876512345", 1, "23");
        assertEquals(View.GONE, screen.findViewById(R.id.valid).getVisibility());
        fill(screen, R.id.amount, "199");
        SweetAlertDialog done = payAndConfirm(screen);
        assertEquals("Recharge of \u20B9199.00 for 9876512345 successful", done.getTitleText());
        // The server's starting balance of 5000 less the 199 paid gives 4801.
        assertEquals(4801.0, (double) server.users.get(0).get("balance"), 0.001);
        assertEquals("Airtel", lastTransaction().get("operator"));
        done.findViewById(R.id.confirm_button).performClick();
        // The first call takes the Home start. The second returns null, which proves that
        // confirming started Home only once.
        assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void operatorDetectionFollowsTheNumberSeries() {
        Prepaid_Recharges screen = screen("PREPAID");
        // Each number series maps to its own spinner position and opcode. Here 7000… gives 5/"2",
        // 9928… gives 6/"6" and 9000000000 gives 0/"0".
        typeNumber(screen, "7000012345", 5, "2");
        typeNumber(screen, "9928012345", 6, "6");
        typeNumber(screen, "9000000000", 0, "0");
        // A five-digit number is too short, so the validity hint becomes visible.
        fill(screen, R.id.phone, "98765");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.valid).getVisibility());
    }

    @Test
    public void prepaidPayChecksEachFieldInTurn() {
        Prepaid_Recharges screen = screen("PREPAID");
        screen.findViewById(R.id.swipe_button).performClick();
        waitForSnackbar(screen, "please enter your valid Mobile number!");
        typeNumber(screen, "9000000000", 0, "0");
        screen.findViewById(R.id.swipe_button).performClick();
        waitForSnackbar(screen, "please select Operator");
        typeNumber(screen, "9876512345", 1, "23");
        screen.findViewById(R.id.swipe_button).performClick();
        waitForSnackbar(screen, "please enter amount");
        // A ProgressDialog is still the latest AlertDialog, so no confirmation dialog was opened
        // while a field was missing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void paymentsPastTheBalanceAreRefusedAndSaySo() {
        // 150 is less than the 199 that the test pays, so the server must refuse.
        server.users.get(0).put("balance", 150.0);
        int before = server.transactions.size();
        Prepaid_Recharges screen = screen("PREPAID");
        typeNumber(screen, "9876512345", 1, "23");
        fill(screen, R.id.amount, "199");
        pay(screen);
        ShadowLooper.idleMainLooper();
        // Captured after the looper has run, so the assertion below can show that the refusal
        // arrived as a toast and opened no result dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitForToast("Insufficient balance");
        assertEquals(progress, ShadowDialog.getLatestDialog());
        assertEquals(150.0, (double) server.users.get(0).get("balance"), 0.001);
        // No transaction was recorded and the balance is untouched.
        assertEquals(before, server.transactions.size());

        // On the bill path the same refusal (150 is less than 1240) comes back as an ERROR_TYPE
        // SweetAlertDialog instead of a toast.
        Prepaid_Recharges bill = screen("ELECTRICITY");
        pick(bill, 0);
        fill(bill, R.id.phone, "K210045");
        fill(bill, R.id.customernumber, "9876543210");
        fill(bill, R.id.amount, "1240");
        SweetAlertDialog refused = payAndConfirm(bill);
        assertEquals("Insufficient balance", refused.getTitleText());
        assertEquals(SweetAlertDialog.ERROR_TYPE, refused.getAlertType());
        assertEquals(before, server.transactions.size());
    }

    /** Pays once with the server gone, which says so, then once against an HTTP error, which must not crash. */
    private void payWhileTheServerFails(Prepaid_Recharges screen, String number, String amount) throws IOException {
        fill(screen, R.id.phone, number);
        fill(screen, R.id.amount, amount);
        server.stop();
        pay(screen);
        waitForToast("Connection Time OUT!");
        fill(screen, R.id.phone, number);
        fill(screen, R.id.amount, amount);
        // Only api.url is repointed here. The stopped server stays stopped.
        answerEveryCallWithAnHttpError();
        pay(screen);
        // Returns once the progress dialog of the 500 request has closed. Reaching this point
        // without a crash is the whole check.
        waitForReply();
    }

    @Test
    public void rechargeLostOnTheNetworkSaysSoAndAnHttpErrorDoesNotCrash() throws IOException {
        Prepaid_Recharges screen = screen("POSTPAID");
        // Postpaid numbers are not detected, so the operator is picked by hand before paying.
        pick(screen, 0);
        payWhileTheServerFails(screen, "9876543211", "499");
    }

    @Test
    public void billLostOnTheNetworkSaysSoAndAnHttpErrorDoesNotCrash() throws IOException {
        Prepaid_Recharges screen = screen("ELECTRICITY");
        pick(screen, 0);
        // The bill path also needs the customer number, or pay() would stop at its validation
        // message.
        fill(screen, R.id.customernumber, "9876543210");
        payWhileTheServerFails(screen, "K210045", "1240");
    }

    @Test
    public void browsePlansPicksAStateThenAPlanFillsTheAmount() {
        Prepaid_Recharges screen = screen("PREPAID");
        typeNumber(screen, "9876512345", 1, "23");
        screen.findViewById(R.id.bplan).performClick();
        waitFor(() -> screen.statedialog.isShowing());
        ListView states = screen.listView;
        assertEquals("Rajasthan", states.getAdapter().getItem(0));
        // Row 0, "Rajasthan", stores state code "18" and starts BrowserFrag. The test then opens
        // BrowserFrag itself, because Robolectric only records the start.
        shadowOf(states).performItemClick(0);
        assertEquals("18", Prepaid_Recharges.stateCode);
        assertEquals(BrowserFrag.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        BrowserFrag plans = open(BrowserFrag.class);
        TabLayout tabs = plans.findViewById(R.id.tabs);
        assertEquals(8, tabs.getTabCount());
        assertEquals("TOPUP", tabs.getTabAt(1).getText().toString());
        ((ViewPager) plans.findViewById(R.id.pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        SelectTopup topup = null;
        for (Object f : plans.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectTopup) {
                topup = (SelectTopup) f;
            }
        }
        // The fragment's root view is the plan list itself.
        RecyclerView list = (RecyclerView) topup.getView();
        waitFor(() -> list.getAdapter() != null);
        List<String> rows = rows(list);
        assertEquals("\u20B9 10\nTalktime of 7.47", rows.get(0));
        // Row 1 writes its price, "100", into the static amount field of the recharge screen and
        // closes the plan screen.
        rowViews(list).get(1).performClick();
        assertEquals("100", Prepaid_Recharges.amount.getText().toString());
        assertTrue(plans.isFinishing());
    }

    @Test
    public void rofferListsTheNumbersOffersAndFillsTheAmount() {
        Prepaid_Recharges screen = screen("PREPAID");
        typeNumber(screen, "9876501234", 1, "23");
        screen.findViewById(R.id.roffer).performClick();
        assertEquals(RofferActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The number reaches RofferActivity through this static field.
        assertEquals("9876501234", RofferActivity.mobilenumber);
        RofferActivity offers = open(RofferActivity.class);
        List<View> rows = rowViews(waitForRows(offers, R.id.list));
        assertEquals(2, rows.size());
        // The second of the two offers fills 265 into the recharge amount and closes the offer
        // screen.
        rows.get(1).performClick();
        assertEquals("265", Prepaid_Recharges.amount.getText().toString());
        assertTrue(offers.isFinishing());

        // Once the number switches to the operator at position 3 (opcode "5"), R-offer refuses
        // with a snackbar.
        typeNumber(screen, "9414012345", 3, "5");
        screen.findViewById(R.id.roffer).performClick();
        waitForSnackbar(screen, "This service not available for this operator!");
    }

    @Test
    public void rofferBeforeTheOperatorsLoadIsNotAvailable() {
        // With the server stopped the operator list never loads. The test sets opcode to null and
        // opname to empty itself, and opens the screen without a title extra, so R-offer has no
        // operator to use.
        server.stop();
        Prepaid_Recharges.title = "PREPAID";
        Prepaid_Recharges.opcode = null;
        Prepaid_Recharges.opname = "";
        Prepaid_Recharges screen = open(Prepaid_Recharges.class);
        fill(screen, R.id.phone, "9876512345");
        screen.findViewById(R.id.roffer).performClick();
        waitForSnackbar(screen, "This service not available for this operator!");
    }

    @Test
    public void dthShowsCustomerInfoAndRecharges() {
        Prepaid_Recharges screen = screen("DTH");
        // For DTH the R-offer button opens DthActivity with customer details. The payment
        // afterwards records the picked operator and the typed number.
        pick(screen, 0);
        assertEquals("Tata Play", text(screen, R.id.selectop));
        fill(screen, R.id.phone, "1234567890");
        screen.findViewById(R.id.roffer).performClick();
        assertEquals(DthActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        DthActivity info = open(DthActivity.class);
        assertTrue(rows(waitForRows(info, R.id.list)).contains("Customer Name: Mahesh Verma"));

        fill(screen, R.id.amount, "299");
        payAndConfirm(screen);
        assertEquals("Tata Play", lastTransaction().get("operator"));
        assertEquals("1234567890", lastTransaction().get("number"));
    }

    @Test
    public void postpaidRechargesAndFastagPaysABillWithTheCustomerNumber() {
        Prepaid_Recharges postpaid = screen("POSTPAID");
        pick(postpaid, 0);
        fill(postpaid, R.id.phone, "9876543211");
        fill(postpaid, R.id.amount, "499");
        payAndConfirm(postpaid);
        assertEquals("RECHARGE", lastTransaction().get("type"));
        assertEquals("Airtel Postpaid", lastTransaction().get("operator"));

        Prepaid_Recharges fastag = screen("FASTAG");
        pick(fastag, 0);
        fill(fastag, R.id.phone, "RJ14AB1234");
        fill(fastag, R.id.customernumber, "9876543210");
        fill(fastag, R.id.amount, "500");
        payAndConfirm(fastag);
        assertEquals("BILL", lastTransaction().get("type"));
        assertEquals("9876543210", lastTransaction().get("custno"));
    }

    @Test
    public void operatorRowsAlsoBindOnTheOperatorsScreen() {
        // The Operators activity only serves as a context for OperatorAdapter. The list is never
        // laid out, and rowViews binds row 0 directly to read its text.
        Operators operators = open(Operators.class);
        RecyclerView list = new RecyclerView(operators);
        list.setLayoutManager(new LinearLayoutManager(operators));
        list.setAdapter(new OperatorAdapter(operators, Arrays.asList(new Opretermenu("23", "Airtel", "~/img/airtel.png"))));
        assertEquals("Airtel", ((TextView) rowViews(list).get(0).findViewById(R.id.spintxt)).getText().toString());
    }

    @Test
    public void electricityBillNeedsTheCustomerNumberThenShowsItsStatus() {
        Prepaid_Recharges screen = screen("ELECTRICITY");
        pick(screen, 0);
        // Picking an electricity operator shows the customer-number field, and pay() refuses until
        // that field is filled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.customnumberdata).getVisibility());
        fill(screen, R.id.phone, "K210045");
        fill(screen, R.id.amount, "1240");
        screen.findViewById(R.id.swipe_button).performClick();
        waitForSnackbar(screen, "please enter Customer mobile  number!");
        fill(screen, R.id.customernumber, "9876543210");
        // The amount is filled again before the second attempt so that the payment is not rejected
        // for a missing amount.
        fill(screen, R.id.amount, "1240");
        SweetAlertDialog status = payAndConfirm(screen);
        assertEquals("Bill payment of \u20B91240.00 for K210045 successful", status.getTitleText());
        // The starting 5000 less 1240 gives 3760.
        assertEquals(3760.0, (double) server.users.get(0).get("balance"), 0.001);
    }

    /**
     * For bill operators the R-offer button becomes "View Bill". With the number and customer
     * number filled, it starts BillInfoActivity, which the test then opens.
     */
    private BillInfoActivity viewBill(String title, int operator, String number) {
        Prepaid_Recharges screen = screen(title);
        pick(screen, operator);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.roffer).getVisibility());
        assertEquals("View Bill", text(screen, R.id.roffer));
        fill(screen, R.id.phone, number);
        fill(screen, R.id.customernumber, "9876543210");
        screen.findViewById(R.id.roffer).performClick();
        assertEquals(BillInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        return open(BillInfoActivity.class);
    }

    @Test
    public void viewBillShowsTheFetchedBill() {
        // Rows 0, 1 and 3 are the name, the due amount and the bill number of the fetched bill.
        List<String> bill = rows(waitForRows(viewBill("ELECTRICITY", 0, "K210045"), R.id.list));
        assertEquals("Customer Name: Suresh Mewada", bill.get(0));
        assertEquals("Due Amount: \u20B9 1240.00", bill.get(1));
        assertEquals("Bill No: JV-778812", bill.get(3));
        // Landline uses operator row 0 and broadband uses operator row 1.
        assertTrue(rows(waitForRows(viewBill("Landline", 0, "0141223344"), R.id.list)).contains("Customer Name: Kavita Rao"));
        assertTrue(rows(waitForRows(viewBill("BROADBAND", 1, "ACT-558201"), R.id.list)).contains("Customer Name: Imran Khan"));
    }

    @Test
    public void viewBillShowsErrorsAndTheExpiredSessionDialog() {
        // An account with no bill due gets a toast. With the token then replaced by "stale",
        // reopening the screen shows the session-expired dialog.
        viewBill("ELECTRICITY", 0, "K999999");
        waitForToast("No bill due for this number");
        prefs("tokenvalue").edit().putString("token", "stale").commit();
        open(BillInfoActivity.class);
        assertEquals("Session expired, please login again", text(waitForDialog(), R.id.error));
    }

    /** The device's contacts: contact 7 with one number, contact 8 with none. */
    public static class Contacts extends ContentProvider {
        /**
         * Keeps the last phone cursor that was returned, so the test can check that the screen
         * closed it.
         */
        static Cursor phones;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean isPhones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            MatrixCursor cursor = new MatrixCursor(new String[]{isPhones ? ContactsContract.CommonDataKinds.Phone.NUMBER : ContactsContract.Contacts._ID});
            if (!isPhones) {
                cursor.addRow(new Object[]{uri.getLastPathSegment()});
            } else if (selection.endsWith("7")) {
                cursor.addRow(new Object[]{"+91 98765 43210"});
            }
            return isPhones ? (phones = cursor) : cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactIconPicksANumberWithoutPrefixAndSpaces() {
        // Registers Contacts under ContactsContract.AUTHORITY, so contact lookups made through the
        // application resolve to it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        Prepaid_Recharges screen = screen("PREPAID");
        EditText phone = screen.findViewById(R.id.phone);
        long now = SystemClock.uptimeMillis();
        // A touch that ends one pixel inside the field's right edge starts the contact pick, which
        // is read back below as a started activity for result.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, phone.getRight() - 1, 5, 0);
        phone.dispatchTouchEvent(up);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Contact 7's "+91 98765 43210" loses its prefix and spaces and becomes "9876543210".
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("9876543210", phone.getText().toString());
        assertTrue(Contacts.phones.isClosed());

        // Contact 8 has no number row, so the field keeps its earlier value. The phone cursor is
        // still closed.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "8")));
        assertEquals("9876543210", phone.getText().toString());
        assertTrue(Contacts.phones.isClosed());
    }
}
