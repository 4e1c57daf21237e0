/*
 * Starts the app by hand and is run as a JUnit test only for that. It starts the backend on port
 * 0, so the system picks a free port, passes its address through the api.base_url system property,
 * takes LoginActivity through setup, and prints every visible TextView with its hint. The server
 * is stopped in finally, even when building the activity throws.
 */
package in.galtatia.galtatia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.galtatia.galtatia.view.inital.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/**
 * Start command: runs the backend stand-in, launches the launcher activity and prints what the
 * first screen shows. Run with `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            // The property is set before the activity is built so that the screen's requests go to
            // this server.
            System.setProperty("api.base_url", server.baseUrl());
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            System.out.println("Backend: " + server.baseUrl());
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Children are
        // printed depth first, in layout order, and EditText is a TextView, so fields print their
        // hints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String line = view.getClass().getSimpleName() + ": \"" + textView.getText() + "\"";
            if (textView.getHint() != null) {
                line += " (hint \"" + textView.getHint() + "\")";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
