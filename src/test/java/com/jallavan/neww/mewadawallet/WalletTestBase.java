/*
 * Base for the wallet's Robolectric tests. Before each test it starts a WalletServer on a free
 * port and writes the port into the api.url and roffer.url system properties. After the test it
 * stops that server and any extra error server. signIn() stores a token through the same calls the
 * app makes. The wait helpers pump the main looper, where replies are delivered, until a condition
 * holds. The row helpers build list rows straight from an adapter, so the tests can read or click
 * rows without layout.
 */
package com.jallavan.neww.mewadawallet;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallavan.neww.mewadawallet.pojo.GetOtpPojo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.WalletServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Each test gets a fresh stand-in server on a free port, with Api's settings pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class WalletTestBase {
    static final String RETAILER = "9876543210", RETAILER_PASSWORD = "retail@123";
    static final String DISTRIBUTOR = "9123456780", DISTRIBUTOR_PASSWORD = "dist@123";
    WalletServer server;
    HttpServer other;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and server.port() reports the port it chose.
        // The data comes from stubs/data.
        server = new WalletServer(0, Paths.get("stubs/data"));
        // The trailing slash is kept, so that request paths are joined onto this base.
        System.setProperty("api.url", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("roffer.url", "http://127.0.0.1:" + server.port() + "/roffer/");
    }

    @After
    public void stopServer() {
        server.stop();
        // other is set only after answerEveryCallWithAnHttpError has run.
        if (other != null) {
            other.stop(0);
        }
    }

    /** Points the wallet calls at another server that answers each of them with an HTTP error. */
    void answerEveryCallWithAnHttpError() throws IOException {
        // Port 0 again lets the system choose, and a backlog of 0 uses the system default.
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            // Length -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        other.start();
        // Only api.url moves here. roffer.url still points at the main server.
        System.setProperty("api.url", "http://127.0.0.1:" + other.getAddress().getPort() + "/");
    }

    /** Logs in and verifies the OTP through the server, storing what GetOtpActivity stores. */
    void signIn(String mobile, String password) throws IOException {
        // The login reply is not inspected. The OTP is then read from the server with otpFor and
        // verified, and the token and user type from that reply go into the preferences the app
        // reads.
        Api.getClint().loginrequest(mobile, password).execute();
        GetOtpPojo otp = Api.getClint().otpVerfity(mobile, server.otpFor(mobile)).execute().body();
        prefs("tokenvalue").edit().putString("token", otp.getTokenid()).commit();
        prefs("usertype").edit().putString("user", otp.getUsertype()).commit();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() creates, starts, resumes and shows the activity, so its views are ready and its
        // onCreate requests have been sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Each wait gets ten seconds. After that the test fails with "timed out waiting".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // Idling the looper runs the callbacks that have been posted. The 20 ms sleep gives
            // the network threads time to post their replies.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything that was posted just as the condition became true.
        ShadowLooper.idleMainLooper();
    }

    static Intent waitForStart(Activity activity) {
        // A one-element array lets the lambda hand out the intent it took. The intent is consumed,
        // so a later getNextStartedActivity will not return it again.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitForSnackbar(Activity activity, String text) {
        waitFor(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /**
     * Searches the whole view tree depth-first for a snackbar_text view whose text equals the
     * given string.
     */
    private static boolean shows(View view, String snackbarText) {
        if (view.getId() == R.id.snackbar_text && snackbarText.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), snackbarText)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The bound row views of a list, whatever of it is on screen. */
    @SuppressWarnings("unchecked")
    static List<View> rowViews(RecyclerView list) {
        // A fresh holder is created and bound for each position, and the list's own children are
        // not used. This lets rows be read even when the list was never laid out. Clicks reach the
        // adapter's listeners through these copies.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(list)) {
            // Requires that each row's root view is a TextView. The cast fails otherwise.
            rows.add(((TextView) row).getText().toString());
        }
        return rows;
    }

    static RecyclerView waitForRows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // An adapter appears once the screen's request has answered, so after this wait the rows
        // can be read.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Runs the main looper until the latest dialog, a request's progress dialog, has closed. */
    static void waitForReply() {
        // The latest dialog is taken at the time of the call, so this must be called after the
        // request has shown its progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    static Dialog waitForDialog() {
        // A ProgressDialog is skipped, so the wait ends on the dialog shown after the reply, such
        // as the session-expired one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
