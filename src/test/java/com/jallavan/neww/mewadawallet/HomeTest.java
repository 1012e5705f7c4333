/*
 * Robolectric tests that sign in against the test server, open Home and related screens, and check
 * what the user sees and what the server stored. Most tests follow the same order: seed data or
 * sign in, open a screen, wait for the asynchronous reply, click, then assert on view text, the
 * next started intent, shared preferences or the server's lists. The helpers home and tap wrap the
 * two steps that need waiting: the dashboard reply and the grid layout. Tests that call
 * answerEveryCallWithAnHttpError check how screens cope when every request fails.
 */
package com.jallavan.neww.mewadawallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, dashboard, service tiles, logout, add money, feedback and notifications. */
public class HomeTest extends WalletTestBase {

    /**
     * Opens Home and waits until main_balance leaves its initial "Bal ₹ 0", the sign that the
     * dashboard reply has been applied. Callers sign in first, since without a valid reply the
     * text keeps that value.
     */
    private Home home() {
        Home home = open(Home.class);
        waitFor(() -> !text(home, R.id.main_balance).equals("Bal \u20B9 0"));
        return home;
    }

    /**
     * Finds the tile by its position in home.labels and waits until the grid has bound a view
     * holder there. It then clicks the tile and returns the intent it started, or null if it
     * started none.
     */
    private Intent tap(Home home, String label) {
        RecyclerView grid = home.findViewById(R.id.home_grid);
        int index = Arrays.asList(home.labels).indexOf(label);
        waitFor(() -> grid.findViewHolderForAdapterPosition(index) != null);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Adds one RECHARGE transaction for RETAILER to the server, dated now so that it falls into
     * today's totals.
     */
    private void addToday(String status, double amount, double commission) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("mobile", RETAILER);
        t.put("type", "RECHARGE");
        t.put("operator", "Airtel");
        t.put("number", "9876501234");
        t.put("amount", amount);
        t.put("status", status);
        t.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        t.put("commission", commission);
        server.transactions.add(t);
    }

    @Test
    public void homeShowsEveryServiceWithItsOwnIconAndTheTwoEntries() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        Home home = home();
        RecyclerView grid = home.findViewById(R.id.home_grid);
        assertEquals(26, grid.getAdapter().getItemCount());
        // Boxing the icon values into a set gives 26 only if no two tiles share an icon.
        assertEquals(26, new HashSet<>(Arrays.asList(Arrays.stream(home.icons).boxed().toArray())).size());
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof Bottom_Home);

        // Each getNextStartedActivity call consumes the intent it returns, so the feedback check
        // sees only the second start.
        home.findViewById(R.id.notification).performClick();
        assertEquals(NotificationPage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.feedback).performClick();
        assertEquals(Feedback.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardShowsBalancesAndTodaysTotalsPerStatus() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        // Worked numbers: SUCCESS 100 plus 50 gives 150.00, and commission 2.5 plus 1.25 gives
        // 3.75. The other three statuses each get one entry, so each shows its own amount.
        addToday("SUCCESS", 100, 2.5);
        addToday("SUCCESS", 50, 1.25);
        addToday("PENDING", 30, 0);
        addToday("FAILED", 20, 0);
        addToday("REFUNDED", 40, 0);
        Home home = home();
        assertEquals("Bal \u20B9 5000.00", text(home, R.id.main_balance));
        assertEquals("\u20B9 5180.00", text(home, R.id.balance));
        assertEquals("\u20B9 3.75", text(home, R.id.commission));
        assertEquals("\u20B9 150.00", text(home, R.id.successRs));
        assertEquals("\u20B9 30.00", text(home, R.id.pendingRs));
        assertEquals("\u20B9 20.00", text(home, R.id.failedRs));
        assertEquals("\u20B9 40.00", text(home, R.id.refundRs));
        assertEquals("\u20B9 0.00", text(home, R.id.topup));
        assertTrue(text(home, R.id.marqueeText).startsWith("Electricity bill payments"));
        // Home also saves the balance to the "ammount" file under "mmoount", matching the main
        // balance.
        assertEquals("5000.00", prefs("ammount").getString("mmoount", ""));
        // The banner slider shows the server's banners one at a time, every 3 s.
        waitFor(() -> ShadowLog.getLogsForTag("img").size() == 1);
        // Advancing the main looper by 3 s makes the slider show the next banner, which is logged
        // as the second "img" entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("http://app-images.example//img/banner2.png", ShadowLog.getLogsForTag("img").get(1).msg);
    }

    @Test
    public void dashboardOutlivesAnHttpError() throws IOException {
        // With every call failing and no sign-in, Home must survive the reply and keep its
        // placeholder balance.
        answerEveryCallWithAnHttpError();
        Home home = open(Home.class);
        waitForReply();
        assertEquals("Bal \u20B9 0", text(home, R.id.main_balance));
    }

    @Test
    public void dashboardWithAnExpiredSessionShowsTheDialog() {
        // A stale token written straight into preferences, without signing in, must bring up the
        // session-expired dialog.
        prefs("tokenvalue").edit().putString("token", "stale").commit();
        open(Home.class);
        assertEquals("Session expired, please login again", text(waitForDialog(), R.id.error));
    }

    @Test
    public void serviceTilesOpenTheirScreens() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        Home home = home();
        // Prepaid passes its title both as an intent extra and through the static
        // Prepaid_Recharges.title, so both are checked.
        Intent prepaid = tap(home, "Prepaid");
        assertEquals(Prepaid_Recharges.class.getName(), prepaid.getComponent().getClassName());
        assertEquals("PREPAID", prepaid.getStringExtra("title"));
        assertEquals("PREPAID", Prepaid_Recharges.title);
        assertEquals("ELECTRICITY", tap(home, "Electricity").getStringExtra("title"));
        // IMPS/NEFT opens DmtOperator, while Debit reuses the Credit screen and only its title
        // extra differs.
        Intent transfer = tap(home, "IMPS/NEFT");
        assertEquals(DmtOperator.class.getName(), transfer.getComponent().getClassName());
        assertEquals("Money Transfer", transfer.getStringExtra("title"));
        Intent debit = tap(home, "Debit");
        assertEquals(Credit.class.getName(), debit.getComponent().getClassName());
        assertEquals("DEBIT", debit.getStringExtra("title"));
    }

    @Test
    public void moneyTransferTileIsOnlyForRetailers() throws IOException {
        signIn(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        Home home = home();
        // For a distributor the tile starts nothing, so tap returns null and a snackbar explains
        // instead.
        assertEquals(null, tap(home, "IMPS/NEFT"));
        waitForSnackbar(home, "This service not available !");
    }

    @Test
    public void logoutClearsTheThreePreferenceFilesAndOpensLogin() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        // An extra key proves that logout empties the whole file, not just the keys it wrote.
        prefs("preferences").edit().putString("kept", "x").commit();
        Home home = home();
        tap(home, "Logout");
        // Confirms the logout dialog, then runs the posted main-thread work before checking the
        // files.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs("tokenvalue").getAll().isEmpty());
        assertTrue(prefs("usertype").getAll().isEmpty());
        assertTrue(prefs("preferences").getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void addMoneyChecksTheAmountThenOpensTheUnpaidPaymentPage() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        GetPaymentUrlActivity add = open(GetPaymentUrlActivity.class);
        EditText amount = add.findViewById(R.id.ammount);
        // Each rejected amount has its own message, matched exactly with its spacing: nothing,
        // 199, 3001 and an eleven-digit value.
        add.findViewById(R.id.submit).performClick();
        waitForSnackbar(add, "Please Enter Ammount !");
        amount.setText("199");
        add.findViewById(R.id.submit).performClick();
        waitForSnackbar(add, "amount must be at least 200!! ");
        amount.setText("3001");
        add.findViewById(R.id.submit).performClick();
        waitForSnackbar(add, "Amount can be upto  3000!! ");
        amount.setText("99999999999");
        add.findViewById(R.id.submit).performClick();
        waitForSnackbar(add, "invalid amount!! ");

        amount.setText("500");
        add.findViewById(R.id.submit).performClick();
        // A valid 500 starts AddMoneyActivity. Reopening that intent checks that its WebView, the
        // first child of the content view, loaded the paymentUrl extra.
        Intent payment = waitForStart(add);
        assertEquals(AddMoneyActivity.class.getName(), payment.getComponent().getClassName());
        String url = payment.getStringExtra("paymentUrl");
        AddMoneyActivity page = open(AddMoneyActivity.class, payment);
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Fetching the page directly shows it is still unpaid, and a synchronous dashboard call
        // shows the balance unchanged at 5000.00.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Status: UNPAID"));
        }
        assertEquals("5000.00", Api.getClint().dashbourdhome(prefs("tokenvalue").getString("token", "")).execute().body().getClosingBalance());
    }

    @Test
    public void feedbackNeedsACategoryAndTextThenIsStored() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        Feedback feedback = open(Feedback.class);
        EditText text = feedback.findViewById(R.id.feeddes);
        text.setText("Hangs on reports");
        // Text without a category and a category without text are both refused, and nothing
        // reaches the server.
        feedback.findViewById(R.id.submit).performClick();
        waitForSnackbar(feedback, "Please select a Feedback Category!");
        ((Spinner) feedback.findViewById(R.id.feed_spin)).setSelection(2);
        text.setText("");
        feedback.findViewById(R.id.submit).performClick();
        waitForSnackbar(feedback, "Please Enter Feedback !");
        assertTrue(server.feedback.isEmpty());

        text.setText("Hangs on reports");
        // Spinner position 2 is stored as the category "App hang", and a success returns to Home.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals(Home.class.getName(), waitForStart(feedback).getComponent().getClassName());
        assertEquals("App hang", server.feedback.get(0).get("category"));
        assertEquals("Hangs on reports", server.feedback.get(0).get("feedback"));

        // After every call is made to fail, a complete submit must start no activity.
        answerEveryCallWithAnHttpError();
        Feedback failing = open(Feedback.class);
        ((Spinner) failing.findViewById(R.id.feed_spin)).setSelection(2);
        ((EditText) failing.findViewById(R.id.feeddes)).setText("Slow");
        failing.findViewById(R.id.submit).performClick();
        waitForReply();
        assertEquals(null, shadowOf(failing).getNextStartedActivity());
    }

    @Test
    public void notificationsShowEachOnceInOrder() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        NotificationPage page = open(NotificationPage.class);
        // List equality checks the order and that each notification appears once; the non-empty
        // check stops two empty lists from passing.
        assertEquals(server.notifications, rows(waitForRows(page, R.id.rv_notification)));
        assertFalse(server.notifications.isEmpty());
    }
}
