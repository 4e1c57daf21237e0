/*
 * Feeds Firebase messages and token updates straight into MyFirebaseMessaging, built by
 * Robolectric. It then checks the results in the notification manager, on an open SwitchList and
 * in the server's copy of the owner's token. The broadcast state in SwitchBoardJobsTest is reset
 * before and after every test, so nothing left by one test carries into the next.
 */
package in.galtatia.galtatia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import in.galtatia.galtatia.media.notificationService.MyFirebaseMessaging;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.switchlist.SwitchList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 16 and 17: pushed switch updates and a new push token. */
public class PushTest extends JobTestBase {

    @Before
    @After
    public void freshBroadcasts() throws Exception {
        SwitchBoardJobsTest.resetBroadcasts();
    }

    @Test
    public void pushedSwitchChangeIsNotifiedAndShownOnTheOpenBoardOnly() {
        SwitchList list = SwitchBoardJobsTest.openBoard(signIn(), 0).get();
        RecyclerView rows = list.findViewById(R.id.switchBoardList);
        MyFirebaseMessaging service = Robolectric.setupService(MyFirebaseMessaging.class);

        // This push is for board 2, not the open board, so it raises a notification but leaves the
        // active count at 2.
        service.onMessageReceived(push("off", "Light switched off", "Bedroom", "2", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Light switched off", notified().extras.getString(Notification.EXTRA_TEXT));
        assertEquals("2", text(root(list), R.id.activeDevices));

        // For the open board 1, channel 2 maps to row index 1: that row turns On, and the counts
        // move to 3 active and 1 inactive.
        service.onMessageReceived(push("on", "Fan switched on", "Living Room", "1", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = notified();
        assertEquals("Living Room", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fan switched on", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("3", text(root(list), R.id.activeDevices));
        assertEquals("1", text(root(list), R.id.inactiveDevices));
        assertEquals("On", text(row(rows, 1), R.id.tvOnOff));
    }

    @Test
    public void newTokenReachesTheServerAndOutlivesLogoutAndExpiry() {
        // A token that arrives before login is only stored, and the login then sends it.
        Robolectric.setupService(MyFirebaseMessaging.class).onNewToken("fcm-token-17");
        assertEquals("fcm-token-17", Application.sharedPref.getString("firebaseToken", null));
        HomeActivity home = signIn();
        assertEquals("fcm-token-17", serverToken(null));
        // A token that arrives while logged in goes to the server at once.
        Robolectric.setupService(MyFirebaseMessaging.class).onNewToken("tok-B-9902");
        waitUntil(() -> "tok-B-9902".equals(serverToken(null)));

        // After a logout, and after a session expiry on a board, the next login sends it again.
        home.clickLogoutButton();
        // Overwriting the server's copy shows that the next login really sends the token again.
        serverToken("lost");
        home = signIn();
        assertEquals("tok-B-9902", serverToken(null));
        ActivityController<SwitchList> board = SwitchBoardJobsTest.openBoard(home, 0);
        synchronized (server.state) {
            // A new login token on the server ends the app's session; resuming the board leads to
            // a logout, seen as userId leaving the preferences.
            server.state.user("1").loginToken = "newer-login";
        }
        board.pause().resume();
        waitUntil(() -> !Application.sharedPref.contains("userId"));
        signIn();
        assertEquals("tok-B-9902", serverToken(null));
    }

    /** The server's copy of the owner's push token; a non-null value replaces it first. */
    private String serverToken(String replacement) {
        synchronized (server.state) {
            if (replacement != null) {
                server.state.user("1").fcmToken = replacement;
            }
            return server.state.user("1").fcmToken;
        }
    }

    /** A data message as the backend sends it: the switch is its channel on the board. */
    private static RemoteMessage push(String action, String body, String board, String boardId, String channel) {
        // For example, action on with board Living Room, id 1 and channel 2 gives title and dname
        // Living Room, board 1 and switch 2, all under the data key.
        String json = "{\"action\":\"" + action + "\",\"title\":\"" + board + "\",\"body\":\"" + body
                + "\",\"dname\":\"" + board + "\",\"board\":\"" + boardId + "\",\"switch\":\"" + channel + "\"}";
        return new RemoteMessage.Builder("x").addData("data", json).build();
    }

    private static Notification notified() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification at the head of the manager's list.
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
