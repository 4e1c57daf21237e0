/*
 * Tests the sensor screens: the sensor list reached from side-menu position (5, 0), the
 * SensorAction screen a row opens, and ViewSensors at (5, 1), which lists and deletes the actions
 * of a chosen sensor. The server already holds one sensor, Front Door, at index 0. The helpers add
 * more sensors and actions straight into server.state under its lock. The tests check both what
 * the screens show and what the server holds afterwards.
 */
package in.galtatia.galtatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.inital.ui.addsensor.ViewSensors;
import in.galtatia.galtatia.view.inital.ui.share.Sensor;
import in.galtatia.galtatia.view.sensoraction.SensorAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.backend.BackendServer;

/** Jobs 30 to 32: sensors list, add a sensor action, view and delete sensor actions. */
public class SensorJobsTest extends JobTestBase {

    /**
     * Adds a sensor owned by user 1 and returns the object, so that actions can be attached to it
     * afterwards.
     */
    private BackendServer.Sensor addSensor(String id, String label, String valStatus) {
        synchronized (server.state) {
            BackendServer.Sensor s = new BackendServer.Sensor();
            s.id = id;
            s.ownerId = "1";
            s.label = label;
            s.icon = "garag1";
            s.valStatus = valStatus;
            s.mdId = "GLT1002";
            s.state = "Inactive";
            server.state.sensors.add(s);
            return s;
        }
    }

    /**
     * Appends an Active action on board 1 for the given switch to the sensor's own list, the data
     * the view screen reads.
     */
    private void addAction(BackendServer.Sensor sensor, String id, String switchId, String action) {
        synchronized (server.state) {
            BackendServer.SensorAction a = new BackendServer.SensorAction();
            a.id = id;
            a.state = "Active";
            a.boardId = "1";
            a.switchId = switchId;
            a.action = action;
            sensor.actions.add(a);
        }
    }

    /** Opens Sensor from the side menu and returns its list once both sensors show. */
    private static RecyclerView sensors(HomeActivity home) {
        // Idling runs the fragment change before the list is looked up.
        home.touchPosition(5, 0);
        idle();
        RecyclerView list = home.findViewById(R.id.sensorsList);
        // Two rows: the seeded Front Door and the one sensor each test adds.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void sensorsShowWithCountsAndTapOpensTheirActions() {
        addSensor("2", "Garage Door", "off");
        HomeActivity home = signIn();
        RecyclerView list = sensors(home);
        View view = home.findViewById(R.id.container);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Sensor);
        // totalDevices counts both sensors, while activeDevices counts only one of them.
        assertEquals("2", text(view, R.id.totalDevices));
        assertEquals("1", text(view, R.id.activeDevices));
        assertTrue(shows(row(list, 0), "Front Door"));
        assertTrue(shows(row(list, 1), "Garage Door"));

        // The header of the started SensorAction shows the tapped sensor's label, so the label
        // travels in the intent.
        tap(list, 1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SensorAction.class.getName(), next.getComponent().getClassName());
        SensorAction action = start(SensorAction.class, next);
        assertEquals("Garage Door", text(action.getWindow().getDecorView(), R.id.tvheaderName));
    }

    @Test
    public void sensorActionIsStoredOncePerSwitchAndNoneChosenIsRefused() {
        addSensor("2", "Garage Door", "off");
        HomeActivity home = signIn();
        tap(sensors(home), 0);
        SensorAction screen = start(SensorAction.class, shadowOf(home).getNextStartedActivity());
        // With no state chosen, submit is refused with a toast and nothing is sent.
        click(screen.findViewById(R.id.submit));
        assertEquals("Please perform some action", toast());

        // Choosing a state loads the boards: the placeholder plus two.
        select(screen.findViewById(R.id.state), 1);
        Spinner boards = screen.findViewById(R.id.switchBoard);
        waitUntil(() -> boards.getAdapter().getCount() == 3);
        select(boards, 1);
        RecyclerView switches = screen.findViewById(R.id.switchListData);
        waitUntil(() -> switches.getAdapter().getItemCount() == 4);
        // Each switch row has its own spinner, where 1 is on and 2 is off. Row 0 goes from on to
        // off, so only its last choice may be stored.
        select(row(switches, 0).findViewById(R.id.switchBoard), 1);
        select(row(switches, 0).findViewById(R.id.switchBoard), 2);
        select(row(switches, 1).findViewById(R.id.switchBoard), 1);
        // Board 2's rows replace board 1's. Its Bed Lamp row starts at position 0, even though
        // choices made on board 1 are kept for the submit.
        select(boards, 2);
        waitUntil(() -> "Bed Lamp".equals(text(row(switches, 0), R.id.textData)));
        Spinner bedLamp = row(switches, 0).findViewById(R.id.switchBoard);
        assertEquals(0, bedLamp.getSelectedItemPosition());
        select(bedLamp, 1);
        // Choosing does not send anything; the server receives every action only when submit is
        // tapped.
        synchronized (server.state) {
            assertTrue(server.state.sensors.get(0).actions.isEmpty());
        }

        click(screen.findViewById(R.id.submit));
        waitUntil(screen::isFinishing);
        synchronized (server.state) {
            java.util.List<BackendServer.SensorAction> held = server.state.sensors.get(0).actions;
            // One action per switch, three in all: board 1's switches 1 (off) and 2 (on), then
            // board 2's switch 5.
            assertEquals(3, held.size());
            assertEquals("5", held.get(2).switchId);
            assertEquals("2", held.get(2).boardId);
            assertEquals("1", held.get(0).switchId);
            assertEquals("off", held.get(0).action);
            assertEquals("2", held.get(1).switchId);
            assertEquals("on", held.get(1).action);
            assertEquals("Active", held.get(0).state);
            assertEquals("1", held.get(0).boardId);
            // Only the tapped sensor, row 0, gains actions.
            assertTrue(server.state.sensors.get(1).actions.isEmpty());
        }
    }

    @Test
    public void chosenSensorsActionsShowAndDeletedOneIsGone() {
        BackendServer.Sensor front;
        synchronized (server.state) {
            // The object is held so its action list can be read directly after the delete.
            front = server.state.sensors.get(0);
        }
        addAction(front, "50", "1", "on");
        addAction(front, "51", "2", "off");
        // The second sensor's action is there to show that a delete on Front Door leaves other
        // sensors' actions alone.
        addAction(addSensor("2", "Garage Door", "off"), "52", "3", "on");
        HomeActivity home = signIn();
        home.touchPosition(5, 1);
        idle();
        ViewSensors fragment = (ViewSensors) home.getSupportFragmentManager().findFragmentById(R.id.container);
        Spinner sensors = fragment.getView().findViewById(R.id.frequency);
        // Here the spinner with id frequency lists sensors: the placeholder plus two.
        waitUntil(() -> sensors.getAdapter().getCount() == 3);
        select(sensors, 1);
        RecyclerView list = fragment.getView().findViewById(R.id.switchMode);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Each row shows the action's board label, switch label and action.
        assertTrue(shows(row(list, 0), "Living Room"));
        assertTrue(shows(row(list, 0), "Light"));
        assertTrue(shows(row(list, 1), "Fan"));
        assertTrue(shows(row(list, 1), "off"));

        // Delete asks for confirmation. The positive button removes the action on the server, and
        // the list reloads with one row.
        click(row(list, 0).findViewById(R.id.delete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list, 0), "Fan"));
        synchronized (server.state) {
            assertEquals(1, front.actions.size());
            assertEquals("51", front.actions.get(0).id);
            assertEquals(1, server.state.sensors.get(1).actions.size());
        }

        // Back from another screen, the view is made again and the sensors are listed once.
        home.touchPosition(5, 0);
        idle();
        // Porch is added while another screen is showing, so the rebuilt view must fetch again.
        // Waiting for at least four and then requiring exactly four catches sensors being appended
        // a second time to the old entries.
        addSensor("3", "Porch", "on");
        home.onBackPressed();
        idle();
        Spinner again = fragment.getView().findViewById(R.id.frequency);
        waitUntil(() -> again.getAdapter().getCount() >= 4);
        assertEquals(4, again.getAdapter().getCount());
    }
}
