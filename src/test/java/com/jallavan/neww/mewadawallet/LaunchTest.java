/*
 * Checks that the launcher entry opens LoginActivity with its login fields. It also checks that
 * ten screens opened with a "title" extra show it in page_title and close on the back arrow.
 */
package com.jallavan.neww.mewadawallet;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The start and the screens that show their title alone. */
public class LaunchTest extends WalletTestBase {

    @Test
    public void launcherShowsTheLoginFields() {
        // getLaunchIntentForPackage resolves the activity that the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = open(LoginActivity.class);
        assertNotNull((EditText) login.findViewById(R.id.mobile));
        assertNotNull((EditText) login.findViewById(R.id.password));
        assertEquals("Login", ((Button) login.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void titleScreensShowTheirTitleWithABackArrow() {
        Class<?>[] screens = {AddPakage.class, Add_User.class, UsersList.class, Credit.class, UserPaymentRequest.class,
                PaymentRequest.class, TransactionReport.class, ComplaintReport.class, DmtOperator.class, Operators.class};
        for (Class<?> screen : screens) {
            // The cast is unchecked, so every listed class must extend TitleActivity; a wrong
            // entry fails only once the activity is used as one.
            @SuppressWarnings("unchecked")
            Class<TitleActivity> type = (Class<TitleActivity>) screen;
            // Each title names its own screen, so a screen that showed another title would fail.
            TitleActivity activity = open(type, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "T " + screen.getSimpleName()));
            assertEquals("T " + screen.getSimpleName(), text(activity, R.id.page_title));
            // The back arrow calls onBackPressed, which finishes the activity.
            activity.findViewById(R.id.back).performClick();
            assertEquals(true, activity.isFinishing());
        }
    }
}
