/*
 * Tests the sign-in path from LoginActivity through GetOtpActivity to Home, the forgot-password
 * screen and the session-expired dialog, against the test server. server.otpFor reads the code the
 * server issued, so tests can type either the right OTP or one that surely differs. Screens are
 * driven by typing into fields and clicking, then waiting for the started intent, a toast or a
 * dialog.
 */
package com.jallavan.neww.mewadawallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, OTP, forgot password and the session-expired dialog. */
public class LoginFlowTest extends WalletTestBase {

    /**
     * Types the credentials and clicks login but does not wait; each caller waits for the result
     * it expects.
     */
    private LoginActivity login(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void rightPasswordOpensTheOtpScreenWithBothExtras() {
        // The OTP screen receives both the mobile and password extras, and the server has issued a
        // code for the number.
        Intent otp = waitForStart(login(RETAILER, RETAILER_PASSWORD));
        assertEquals(GetOtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals(RETAILER, otp.getStringExtra("mobile"));
        assertEquals(RETAILER_PASSWORD, otp.getStringExtra("password"));
        assertNotNull(server.otpFor(RETAILER));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login(RETAILER, "nope");
        waitForToast("Invalid mobile number or password");
    }

    @Test
    public void forgotLinkOpensForgotPassword() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.forgot).performClick();
        assertEquals(ForgotActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Issues an OTP with a synchronous login call, then opens GetOtpActivity with the extras
     * LoginActivity would pass.
     */
    private GetOtpActivity otpScreen() throws IOException {
        Api.getClint().loginrequest(RETAILER, RETAILER_PASSWORD).execute();
        return open(GetOtpActivity.class, new Intent(RuntimeEnvironment.getApplication(), GetOtpActivity.class)
                .putExtra("mobile", RETAILER).putExtra("password", RETAILER_PASSWORD));
    }

    @Test
    public void rightOtpStoresTokenAndUserTypeThenOpensHome() throws IOException {
        GetOtpActivity otp = otpScreen();
        ((EditText) otp.findViewById(R.id.edOTP)).setText(server.otpFor(RETAILER));
        otp.findViewById(R.id.tvVerify).performClick();
        assertEquals(Home.class.getName(), waitForStart(otp).getComponent().getClassName());
        // The OTP reply leaves a token in "tokenvalue" and the user type "retailer" in "usertype".
        assertFalse(prefs("tokenvalue").getString("token", "").isEmpty());
        assertEquals("retailer", prefs("usertype").getString("user", ""));
    }

    @Test
    public void wrongOtpShowsTheServersMessage() throws IOException {
        GetOtpActivity otp = otpScreen();
        ((EditText) otp.findViewById(R.id.edOTP)).setText("000000".equals(server.otpFor(RETAILER)) ? "111111" : "000000");
        otp.findViewById(R.id.tvVerify).performClick();
        waitForToast("Invalid OTP");
        // A refused OTP stores no token.
        assertEquals("", prefs("tokenvalue").getString("token", ""));
    }

    @Test
    public void resendAppearsAfterTheTimerAndAsksForANewOtp() throws IOException {
        GetOtpActivity otp = otpScreen();
        String first = server.otpFor(RETAILER);
        View resend = otp.findViewById(R.id.tvResendOTP);
        assertEquals(View.GONE, resend.getVisibility());
        // Advancing the main looper 121 s lets the countdown end. The resend link then shows,
        // hides again once clicked, and the new code differs from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        waitForToast("we have sent otp on " + RETAILER);
        assertEquals(View.GONE, resend.getVisibility());
        assertNotEquals(first, server.otpFor(RETAILER));
    }

    @Test
    public void forgotPasswordChecksTheFieldThenAsksTheServer() throws IOException {
        ForgotActivity forgot = open(ForgotActivity.class);
        EditText number = forgot.findViewById(R.id.mobilenumber);
        // An empty number is caught on the field itself as an error text.
        forgot.findViewById(R.id.reset).performClick();
        assertEquals("Please enter valid mobile number", number.getError().toString());

        // An unregistered number gets the server's message as a toast.
        number.setText("9000000000");
        forgot.findViewById(R.id.reset).performClick();
        waitForToast("Mobile number not registered");

        number.setText(RETAILER);
        forgot.findViewById(R.id.reset).performClick();
        // A registered number gets a SweetAlertDialog, whose confirm button returns to
        // LoginActivity.
        SweetAlertDialog sent = (SweetAlertDialog) waitForDialog();
        assertEquals("Password sent to " + RETAILER, sent.getTitleText());
        sent.findViewById(R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());

        // With every call failing, the click only has to survive the reply.
        answerEveryCallWithAnHttpError();
        forgot.findViewById(R.id.reset).performClick();
        waitForReply();
    }

    @Test
    public void expiredSessionDialogClearsTheTokenAndOpensLogin() {
        // A stale token makes the feedback submit bring up the session-expired dialog instead of
        // storing anything.
        prefs("tokenvalue").edit().putString("token", "stale").commit();
        Feedback feedback = open(Feedback.class);
        ((Spinner) feedback.findViewById(R.id.feed_spin)).setSelection(1);
        ((EditText) feedback.findViewById(R.id.feeddes)).setText("Slow");
        feedback.findViewById(R.id.submit).performClick();
        Dialog expired = waitForDialog();
        assertEquals("Session expired, please login again", text(expired, R.id.error));
        // The dialog's button removes the token key itself, marks "login_store" with
        // logout_success and starts LoginActivity.
        expired.findViewById(R.id.error_button).performClick();
        assertFalse(prefs("tokenvalue").contains("token"));
        assertEquals("logout_success", prefs("login_store").getString("value", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.feedback.isEmpty());
    }
}
