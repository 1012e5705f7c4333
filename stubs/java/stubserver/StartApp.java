// Starts the app as its host would, with one Maven command (mvn -q test -Dtest=StartApp): the
// stand-in server in-process on a free port, then the launcher activity under Robolectric, the
// app's host here; it prints the texts that the screen shows. Named outside the test patterns, so
// the suite does not run it.
package stubserver;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallavan.neww.mewadawallet.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        WalletServer server = new WalletServer(0, Paths.get("stubs/data"));
        System.setProperty("api.url", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("roffer.url", "http://127.0.0.1:" + server.port() + "/roffer/");
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + screen.getClass().getSimpleName() + " against " + System.getProperty("api.url") + ":");
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : view instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
