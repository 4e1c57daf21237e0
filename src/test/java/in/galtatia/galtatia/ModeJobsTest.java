/*
 * Drives the mode screens end to end against the server. The add screen is reached through the
 * side menu, and its board spinner and per-switch action spinners fill from server replies; the
 * saved mode is then read back from server.state. For the list, details and execute tests, modes
 * are seeded straight into that state with addMode, so each test starts from the seed account plus
 * only the modes it adds. Every read or write of server.state holds its lock, because replies are
 * built on the server while the test idles the main looper.
 */
package in.galtatia.galtatia;

import static in.galtatia.galtatia.DeviceJobsTest.openFromMenu;
import static in.galtatia.galtatia.DeviceJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.viewscheduling.ViewCustomMode;
import in.galtatia.galtatia.view.viewscheduling.ViewCustomModeDetails;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Jobs 24 to 27: create, view, execute and delete a mode. */
public class ModeJobsTest extends JobTestBase {

    @Test
    public void createModeAsksForActionAndLabelThenSendsOneActionPerSwitch() {
        HomeActivity home = signIn();
        View screen = openFromMenu(home, 4, 0);
        View submit = screen.findViewById(R.id.submit);
        // An empty form fails both checks in one click. The actions toast comes first and the
        // label toast replaces it, so the latest toast is the label one while showedToast still
        // finds the earlier one.
        click(submit);
        assertTrue(ShadowToast.showedToast("Please perform some action"));
        assertEquals("Please enter Label", toast());

        Spinner boards = screen.findViewById(R.id.switchBoard);
        // The board spinner fills only after the server's board list arrives; the seed account
        // gives three entries here.
        waitUntil(() -> boards.getCount() == 3);
        select(boards, 1);
        RecyclerView switches = screen.findViewById(R.id.switchListData);
        waitUntil(() -> switches.getAdapter().getItemCount() == 4);
        choose(switches, 0, 2); // Light: off
        choose(switches, 1, 1); // Fan: on
        // Clearing earlier toasts lets the count below prove that, with actions now picked, this
        // click raised only the label toast.
        ShadowToast.reset();
        click(submit);
        assertEquals("Please enter Label", toast());
        assertEquals(1, ShadowToast.shownToastCount());
        // With the label missing, no mode may reach the server.
        synchronized (server.state) {
            assertTrue(server.state.modes.isEmpty());
        }

        // A second pick for Light must overwrite its earlier off choice rather than add a second
        // action for the same switch.
        choose(switches, 0, 1); // Light again: on
        ((EditText) screen.findViewById(R.id.etMode)).setText("Evening");
        click(submit);
        waitUntil(() -> {
            synchronized (server.state) {
                return !server.state.modes.isEmpty();
            }
        });
        synchronized (server.state) {
            BackendServer.Mode mode = server.state.modes.get(0);
            assertEquals("Evening", mode.name);
            // One entry per switch: the second choice for Light replaced the first.
            Map<String, String> actions = new LinkedHashMap<>();
            for (BackendServer.ModeAction a : mode.actions) {
                // put returns null only for a switch not yet seen, so a repeated switchId fails
                // here. Each action also carries board 1, the board picked above.
                assertEquals(null, actions.put(a.switchId, a.action));
                assertEquals("1", a.boardId);
            }
            assertEquals(2, mode.actions.size());
            assertEquals("on", actions.get("1"));
            assertEquals("on", actions.get("2"));
        }
        // After a successful save the screen closes, which detaches its view.
        waitUntil(() -> !screen.isAttachedToWindow());
    }

    @Test
    public void eachBoardsRowsShowTheirOwnPicksAndARotationBeforeTheReplyKeepsTheMode() {
        HomeActivity home = signIn();
        View screen = openFromMenu(home, 4, 0);
        Spinner boards = screen.findViewById(R.id.switchBoard);
        waitUntil(() -> boards.getCount() == 3);
        select(boards, 1);
        RecyclerView switches = screen.findViewById(R.id.switchListData);
        waitUntil(() -> switches.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            choose(switches, i, 1); // every Living Room switch: on
        }
        // The second board reuses the same list, and its rows must not inherit the four on picks,
        // so each shows entry 0, the one no pick has changed.
        select(boards, 2);
        waitUntil(() -> "Bed Lamp".equals(text(row(switches, 0), R.id.textData)));
        for (int i = 0; i < 3; i++) {
            assertEquals(0, picked(switches, i));
        }
        choose(switches, 0, 1); // Bed Lamp: on
        select(boards, 1);
        // Back on the first board the earlier picks come back: row 3 still shows entry 1, which is
        // on.
        waitUntil(() -> "Light".equals(text(row(switches, 0), R.id.textData)));
        assertEquals(1, picked(switches, 3));

        ((EditText) screen.findViewById(R.id.etMode)).setText("All on");
        // Calling performClick directly skips the idle inside click, so the recreate below happens
        // before the main looper handles anything the click queued.
        screen.findViewById(R.id.submit).performClick();
        home.recreate(); // the screen goes before the reply comes
        waitUntil(() -> {
            synchronized (server.state) {
                return !server.state.modes.isEmpty();
            }
        });
        idle();
        synchronized (server.state) {
            Map<String, String> actions = new LinkedHashMap<>();
            for (BackendServer.ModeAction a : server.state.modes.get(0).actions) {
                actions.put(a.switchId, a.action);
            }
            // Five actions are the four first-board picks plus the one second-board pick, so picks
            // on both boards survive the board switches and the recreate.
            assertEquals(5, actions.size());
            assertEquals("on", actions.get("5"));
        }
    }

    @Test
    public void viewModesShowsThemAndAModesActions() {
        addMode(server, "Evening", "1:on", "2:off");
        addMode(server, "Away", "5:off");
        HomeActivity home = signIn();
        ViewCustomMode modes = openModes(home, 2);
        View root = modes.getWindow().getDecorView();
        assertTrue(shows(root, "Evening") && shows(root, "Away"));

        // Row 0 is Evening, the first mode added. Its tap starts the details screen for a result,
        // and start() opens it from that intent.
        click(row(modes.findViewById(R.id.cardValue), 0));
        ShadowActivity.IntentForResult next = shadowOf(modes).getNextStartedActivityForResult();
        ViewCustomModeDetails details = start(ViewCustomModeDetails.class, next.intent);
        RecyclerView actions = details.findViewById(R.id.modeViewData);
        waitUntil(() -> actions.getAdapter().getItemCount() == 2);
        // row() lays the list out, so the second action's views exist before shows() walks the
        // tree.
        row(actions, 1);
        View shown = details.getWindow().getDecorView();
        assertEquals("Evening", text(shown, R.id.modename));
        assertTrue(shows(shown, "Living Room") && shows(shown, "Light") && shows(shown, "on"));
        assertTrue(shows(shown, "Fan") && shows(shown, "off") && shows(shown, "2"));
        // Bed Lamp is in none of Evening's actions, so its absence shows that the details list
        // holds only this mode's actions.
        assertFalse(shows(shown, "Bed Lamp"));
    }

    @Test
    public void executeModeAppliesItsActionsOnTheServer() {
        addMode(server, "Evening", "1:off", "2:on");
        HomeActivity home = signIn();
        ViewCustomMode modes = openModes(home, 1);
        // The row's image asks for confirmation in an alert, and only the positive button runs the
        // mode.
        click(row(modes.findViewById(R.id.cardValue), 0).findViewById(R.id.image));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(modes::isFinishing);
        // The toast counts the applied actions against the mode's total, here 2 of 2.
        assertEquals("Mode activated: 2 of 2 actions applied", toast());
        synchronized (server.state) {
            assertEquals("off", server.state.findSwitch("1").valStatus);
            assertEquals("on", server.state.findSwitch("2").valStatus);
        }
    }

    @Test
    public void deleteModeFromTheListOrFromItsDetails() {
        addMode(server, "Evening", "1:on");
        String away = addMode(server, "Away", "5:off");
        HomeActivity home = signIn();

        ViewCustomMode modes = openModes(home, 2);
        // Deleting from the list goes through a custom dialog, reached by its yes view rather than
        // an alert button.
        click(row(modes.findViewById(R.id.cardValue), 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitUntil(modes::isFinishing);
        synchronized (server.state) {
            assertEquals(1, server.state.modes.size());
            // Only Away is left, matched by the id that addMode returned.
            assertEquals(away, server.state.modes.get(0).id);
        }

        ViewCustomMode again = openModes(home, 1);
        click(row(again.findViewById(R.id.cardValue), 0));
        ShadowActivity.IntentForResult next = shadowOf(again).getNextStartedActivityForResult();
        ViewCustomModeDetails details = start(ViewCustomModeDetails.class, next.intent);
        // Delete on the details screen only finishes it with a result; the list receives that
        // result and then asks for the same confirmation.
        click(details.findViewById(R.id.delete));
        assertTrue(details.isFinishing());
        // Robolectric does not carry a result from one activity to another, so the details result
        // is handed to the list here.
        shadowOf(again).receiveResult(next.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitUntil(again::isFinishing);
        synchronized (server.state) {
            assertTrue(server.state.modes.isEmpty());
        }
    }

    /** Picks entry `entry` of the action spinner in row i of AddCustomMode's switch list. */
    private static void choose(RecyclerView switches, int i, int entry) {
        select((Spinner) row(switches, i).findViewById(R.id.switchBoard), entry);
    }

    /**
     * Reads the entry that a row's action spinner shows; row() first waits for that row and lays
     * it out.
     */
    private static int picked(RecyclerView switches, int i) {
        return ((Spinner) row(switches, i).findViewById(R.id.switchBoard)).getSelectedItemPosition();
    }

    /** Opens View Modes from the side menu and waits for its n modes. */
    private static ViewCustomMode openModes(HomeActivity home, int n) {
        home.touchPosition(4, 1);
        ViewCustomMode modes = startNext(home, ViewCustomMode.class);
        RecyclerView list = modes.findViewById(R.id.cardValue);
        // Waiting on the count makes sure the list reply is handled before callers tap rows.
        waitUntil(() -> list.getAdapter().getItemCount() == n);
        return modes;
    }

    /** Puts a mode of the seed account on the server; actions are "switchId:action". Returns its id. */
    static String addMode(BackendServer server, String name, String... actions) {
        // Holding the state lock keeps the server from reading a mode that is only half built.
        synchronized (server.state) {
            BackendServer.Mode mode = new BackendServer.Mode();
            mode.id = server.state.newId();
            // Owner 1 is the account that signIn() uses by default; login stores userId 1 for it.
            mode.ownerId = "1";
            mode.name = name;
            for (String a : actions) {
                BackendServer.ModeAction action = new BackendServer.ModeAction();
                // For "1:on" the switch id is 1 and the action is on. The board id is looked up
                // from the switch, so each seeded action points at its switch's own board.
                action.switchId = a.split(":")[0];
                action.action = a.split(":")[1];
                action.boardId = server.state.boardOf(server.state.findSwitch(action.switchId)).id;
                mode.actions.add(action);
            }
            server.state.modes.add(mode);
            return mode.id;
        }
    }
}
