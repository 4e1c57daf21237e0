/*
 * Robolectric tests for the device screens, plus static helpers that the other job test classes
 * also use. The seed data used here holds one device and two boards: "Living Room" with 4 switches
 * and "Bedroom" with 3. Add-device checks the empty-id error, then registration, the Wi-Fi screen
 * that follows and the stored owner. View-devices and connectivity wait for their lists to load
 * asynchronously, then check the text shown and how selection moves on a tap.
 */
package in.galtatia.galtatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.media.modelclass.viewdevice.ViewDeviceList;
import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.inital.ui.adddevice.AddDeviceWifi;
import in.galtatia.galtatia.view.viewdeivce.Connectivity;
import in.galtatia.galtatia.view.viewdeivce.ViewDevice;

import java.util.List;

import org.junit.Test;

import stub.backend.BackendServer;

/** Jobs 18 to 20: add a device, view devices, connectivity. Its static helpers serve the other job classes too. */
public class DeviceJobsTest extends JobTestBase {

    @Test
    public void addDeviceRegistersItAndOpensWifiSetup() {
        HomeActivity home = signIn();
        // Row 2, sub 0 of the side menu shows the AddDevice fragment.
        View screen = openFromMenu(home, 2, 0);
        EditText id = screen.findViewById(R.id.etDevice);

        click(screen.findViewById(R.id.submit));
        // An empty id is rejected locally: the error sits on the field, nothing is started and the
        // device count stays at the seed's 1.
        assertEquals(home.getString(R.string.please_enter_device_id), String.valueOf(id.getError()));
        assertNull(shadowOf(home).getNextStartedActivity());
        synchronized (server.state) {
            assertEquals(1, server.state.devices.size());
        }

        id.setText("GLT2002");
        // setText fires the field's watcher, whose removeError call clears the error.
        assertNull(id.getError());
        click(screen.findViewById(R.id.submit));
        // peek leaves the intent in place, so startNext can consume it and check its class.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        AddDeviceWifi wifi = startNext(home, AddDeviceWifi.class);
        assertFalse(wifi.isFinishing());
        assertEquals("Device registered", toast());
        // After a successful registration the id field is emptied for the next entry.
        assertEquals("", id.getText().toString());
        synchronized (server.state) {
            // Index 1 because the seed device sits at 0 and the new one is appended after it.
            BackendServer.Device added = server.state.devices.get(1);
            assertEquals("GLT2002", added.deviceId);
            assertEquals("1", added.ownerId);
        }
    }

    @Test
    public void viewDevicesShowsThemWithOneSelected() throws Exception {
        // The second device is added before signing in, so the list loads two entries from the
        // start.
        synchronized (server.state) {
            BackendServer.Device d = new BackendServer.Device();
            d.ownerId = "1";
            d.deviceId = "GLT2002";
            d.activationTime = "2024-05-01 09:05:00";
            server.state.devices.add(d);
        }
        HomeActivity home = signIn();
        click(openFromMenu(home, 2, 0).findViewById(R.id.button));
        ViewDevice devices = startNext(home, ViewDevice.class);
        RecyclerView list = devices.findViewById(R.id.cardValue);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View root = devices.getWindow().getDecorView();
        row(list, 1);
        assertTrue(shows(root, "Living Room") && shows(root, "GLT1001") && shows(root, "GLT2002"));
        assertFalse(root.findViewById(R.id.noDataFound).isShown());

        // The selection is the screen's own state: read it from the list the screen keeps.
        java.lang.reflect.Field field = ViewDevice.class.getDeclaredField("devicelist");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<ViewDeviceList> shown = (List<ViewDeviceList>) field.get(devices);
        // The first device starts out selected and the second does not.
        assertTrue(shown.get(0).isSeleted() && !shown.get(1).isSeleted());
        // The tap changes flags on the same list objects, so the list read earlier shows the new
        // selection.
        tap(list, 1);
        assertTrue(!shown.get(0).isSeleted() && shown.get(1).isSeleted());
    }

    @Test
    public void connectivityShowsBoardsAndTheTappedOnesSwitchCount() {
        HomeActivity home = signIn();
        // Row 2, sub 1 starts the Connectivity activity.
        home.touchPosition(2, 1);
        Connectivity screen = startNext(home, Connectivity.class);
        RecyclerView boards = screen.findViewById(R.id.connectionData);
        waitUntil(() -> boards.getAdapter().getItemCount() == 2);
        View root = screen.getWindow().getDecorView();
        row(boards, 1);
        assertTrue(shows(root, "Living Room") && shows(root, "Bedroom"));
        assertTrue(shows(root, "4 Devices") && shows(root, "3 Devices"));
        // The total under the strip is the selected board's: the first one until a tap.
        assertTrue(shows(root, "4"));
        tap(boards, 1);
        // After tapping the second board, the total changes to Bedroom's 3.
        assertTrue(shows(root, "3"));
        assertFalse(shows(root, "4"));
    }

    // ---- helpers shared by the job test classes of these screens ----

    /** Opens a side menu entry that shows a fragment in HomeActivity and returns the fragment's view. */
    static View openFromMenu(HomeActivity home, int row, int sub) {
        // row and sub are the same indices that touchPosition takes, for entries that show a
        // fragment.
        home.touchPosition(row, sub);
        // Idling commits the fragment transaction before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Puts an online board without switches into the seed account. */
    static void addBoard(BackendServer server, String id, String label) {
        BackendServer.Board board = new BackendServer.Board();
        board.id = id;
        board.ownerId = "1";
        board.label = label;
        board.icon = "home";
        // The device code is built from the id: id "7" gives "GLT1007".
        board.deviceCode = "GLT100" + id;
        board.typeCat = "switch_board";
        board.typeCode = "SB4";
        board.currentState = "1";
        // The server thread reads the same state, so the add runs under its lock.
        synchronized (server.state) {
            server.state.boards.add(board);
        }
    }

    /** Starts the activity that `from` started, with the app's own intent. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Consumes the started intent and fails right away if a different activity was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }
}
