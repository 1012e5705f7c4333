/*
 * Robolectric tests for the dashboard tiles and the list screens: the recharge reports, money
 * transfer report, commission and bank details. Most tests sign in first. report() then opens a
 * TitleActivity subclass with the title "Report", waits for its list and returns each row's text.
 * The dashboard tiles pass the wanted status to Bottom_Home_Recharg_reportActivity through its
 * static status field, so the tile test reads that field after each click, and the report test
 * sets it before opening.
 */
package com.jallavan.neww.mewadawallet;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard tiles, recharge report, money transfer report, commission and bank details. */
public class ReportsTest extends WalletTestBase {

    /**
     * The row texts come from binding every adapter position, so rows that are off screen are
     * included too.
     */
    private List<String> report(Class<? extends TitleActivity> screen) {
        TitleActivity activity = open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "Report"));
        return rows(waitForRows(activity, R.id.list));
    }

    @Test
    public void dashboardTilesOpenTheReports() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        Home home = open(Home.class);
        // Each tile writes its own status into the static field before the start, so the value is
        // read right after each click.
        home.findViewById(R.id.success_layout).performClick();
        assertEquals(Bottom_Home_Recharg_reportActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("success", Bottom_Home_Recharg_reportActivity.status);
        home.findViewById(R.id.pending_layout).performClick();
        assertEquals("Processing", Bottom_Home_Recharg_reportActivity.status);
        home.findViewById(R.id.failed_layout).performClick();
        assertEquals("Failed", Bottom_Home_Recharg_reportActivity.status);
        // Three tile starts are still queued unread. Clearing them makes the next read return the
        // refund tile's start and not the first tile's.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.refund_layout).performClick();
        assertEquals(Recharge_Report.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.addMoney).performClick();
        assertEquals(GetPaymentUrlActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tileReportListsOnlyItsStatus() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        // The screen reads the status when it loads, so the status is set before it opens.
        // "Processing" lists the single pending row.
        Bottom_Home_Recharg_reportActivity.status = "Processing";
        List<String> pending = report(Bottom_Home_Recharg_reportActivity.class);
        assertEquals(1, pending.size());
        assertTrue(pending.get(0).startsWith("Jio | 7000012345\n\u20B9 299.00 | PENDING"));
        Bottom_Home_Recharg_reportActivity.status = "success";
        List<String> success = report(Bottom_Home_Recharg_reportActivity.class);
        assertEquals(1, success.size());
        assertTrue(success.get(0).startsWith("Airtel | 9876501234"));
    }

    @Test
    public void rechargeReportListsAllNewestFirst() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        List<String> rows = report(Recharge_Report.class);
        // The newest of the four recharges comes first and the oldest comes last.
        assertEquals(4, rows.size());
        assertTrue(rows.get(0).startsWith("Vodafone Idea"));
        assertTrue(rows.get(3).startsWith("Airtel"));
    }

    @Test
    public void reportWithAnExpiredSessionShowsTheDialog() {
        // No sign-in is made here. A stale token alone must bring up the session-expired dialog.
        prefs("tokenvalue").edit().putString("token", "stale").commit();
        open(Recharge_Report.class);
        assertEquals("Session expired, please login again", text(waitForDialog(), R.id.error));
    }

    @Test
    public void moneyTransferReportListsTheTransfers() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        MoneyTransferReport report = open(MoneyTransferReport.class);
        List<String> rows = rows(waitForRows(report, R.id.credit_recycle));
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).startsWith("Rakesh Jain | 9887766554\n\u20B9 2500.0 | SUCCESS"));
    }

    @Test
    public void moneyTransferReportWithNoneShowsTheEmptyImage() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        // With no transfers, the list is hidden and the frame shows the empty_data_set drawable.
        server.transfers.clear();
        MoneyTransferReport report = open(MoneyTransferReport.class);
        RecyclerView list = report.findViewById(R.id.credit_recycle);
        waitFor(() -> list.getVisibility() == View.GONE);
        assertTrue(shadowOf(report.findViewById(R.id.frameLayout).getBackground()).getCreatedFromResId() == R.drawable.empty_data_set);
    }

    @Test
    public void moneyTransferReportShowsOtherErrorsInASnackbar() throws IOException {
        // The distributor account gets an error from the server, shown as a snackbar and not as
        // the empty image.
        signIn(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        MoneyTransferReport report = open(MoneyTransferReport.class);
        waitForSnackbar(report, "Money transfer is not active for this account");
    }

    @Test
    public void commissionListsTheUsersRows() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        // Each commission row joins the operator and service with the rate and its unit.
        List<String> rows = report(Commission.class);
        assertEquals(4, rows.size());
        assertEquals("Airtel | PREPAID\n2.5 Percent", rows.get(0));
    }

    @Test
    public void bankDetailsListTheAccounts() throws IOException {
        signIn(RETAILER, RETAILER_PASSWORD);
        List<String> rows = report(BankDetails.class);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).startsWith("State Bank of India | Jaipur Main"));
        assertTrue(rows.get(1).contains("IFSC HDFC0000002"));
    }
}
