/*
 * Tests the dashboard, the board gallery and the SwitchList screen: the stats tiles, opening
 * boards, renaming and re-iconing through dialogs and bottom sheets, toggles, turning everything
 * off and on, deletes, intensity, button types and session expiry. Each test signs in, reaches a
 * screen by taps, and compares the screen's text with server.state read under its lock.
 * LocalBroadcastManager's singleton is cleared before and after every test. openBoard, gallery,
 * drag and resetBroadcasts are package-visible so that other tests can use them.
 */
package in.galtatia.galtatia;

import static in.galtatia.galtatia.DeviceJobsTest.addBoard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.inital.LoginActivity;
import in.galtatia.galtatia.view.inital.ui.slideshow.BottomSheetFragment;
import in.galtatia.galtatia.view.switchlist.EditSwitchList;
import in.galtatia.galtatia.view.switchlist.IntenseActivity;
import in.galtatia.galtatia.view.switchlist.SwitchList;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 to 15: the dashboard, switch boards and their switches. */
public class SwitchBoardJobsTest extends JobTestBase {

    /**
     * LocalBroadcastManager is a process-wide singleton: receivers of SwitchLists that earlier
     * tests left started would still get this test's broadcasts (SwitchList.onCreate's own
     * broadcast, without boardId, makes their receivers throw). Each test starts with a new one
     * and leaves none behind.
     */
    @Before
    @After
    public void freshBroadcasts() throws Exception {
        resetBroadcasts();
    }

    /**
     * Sets the private static mInstance field to null through reflection, so the next getInstance
     * call builds a new manager with no receivers. It depends on that field name inside the
     * androidx class.
     */
    static void resetBroadcasts() throws Exception {
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void homeShowsStatsAndBoardsAndOpensOnlyOnlineBoards() {
        HomeActivity home = signIn();
        RecyclerView tiles = home.findViewById(R.id.otherComponentData);
        // The tiles show 2, 7 and 76 from the seeded data, and 76 matches the "76 W" a board
        // shows.
        assertEquals("Active switch", text(row(tiles, 0), R.id.label));
        assertEquals("2", text(row(tiles, 0), R.id.totalDevices));
        assertEquals("7", text(row(tiles, 1), R.id.totalDevices));
        assertEquals("76", text(row(tiles, 2), R.id.totalDevices));
        RecyclerView boards = home.findViewById(R.id.homeListData);
        assertEquals("Living Room", text(row(boards, 0), R.id.label));
        // Living Room has four switches.
        assertEquals("4 Devices", text(row(boards, 0), R.id.totalDevices));
        assertEquals("Bedroom", text(row(boards, 1), R.id.label));

        // Bedroom is offline: tapping it shows a toast and starts nothing. The online board's
        // intent carries its id and its code.
        tap(boards, 1);
        assertEquals("Board Offline", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
        tap(boards, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SwitchList.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("board_id"));
        assertEquals("GLT1001", open.getStringExtra("board_code"));
    }

    @Test
    public void boardRenamedFromHomeDialogButNotWhenEmpty() {
        HomeActivity home = signIn();
        RecyclerView boards = home.findViewById(R.id.homeListData);
        // Saving with the label left empty only closes the dialog. No newer dialog, such as a
        // loader, appears, and the server label is unchanged.
        longPress(boards, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.save));
        assertFalse(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog()); // no loader: nothing was sent
        synchronized (server.state) {
            assertEquals("Living Room", server.state.board("1").label);
        }

        longPress(boards, 0);
        Dialog again = ShadowDialog.getLatestDialog();
        // Icon position 5 is stored on the server as "kitchen1".
        tap(again.findViewById(R.id.iconList), 5);
        ((EditText) again.findViewById(R.id.etLabel)).setText("Lounge");
        click(again.findViewById(R.id.save));
        waitUntil(() -> !again.isShowing());
        synchronized (server.state) {
            assertEquals("Lounge", server.state.board("1").label);
            assertEquals("kitchen1", server.state.board("1").icon);
        }
        // The home strip row picks up the new label once the save has gone through.
        waitUntil(() -> "Lounge".equals(text(row(boards, 0), R.id.label)));
    }

    @Test
    public void boardReIconedFromGallerySheetButNotWhenEmpty() {
        // The gallery sheet follows the same rule, where an empty save sends nothing. The second
        // save changes only the icon, so the label stays Bedroom.
        RecyclerView grid = gallery(signIn());
        longPress(grid, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.save));
        assertFalse(sheet.isShowing());
        assertSame(sheet, ShadowDialog.getLatestDialog());

        longPress(grid, 1);
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.findViewById(R.id.iconList), 5);
        click(again.findViewById(R.id.save));
        waitUntil(() -> !again.isShowing());
        synchronized (server.state) {
            assertEquals("kitchen1", server.state.board("2").icon);
            assertEquals("Bedroom", server.state.board("2").label);
        }
        // The tile's image must come from R.drawable.kitchen_1, the drawable Utility maps
        // "kitchen1" to.
        waitUntil(() -> shadowOf(((ImageView) row(grid, 1).findViewById(R.id.applianceimage)).getDrawable())
                .getCreatedFromResId() == R.drawable.kitchen_1);
    }

    @Test
    public void boardSaveRejectedByTheServerDoesNotReloadTheGallery() {
        RecyclerView grid = gallery(signIn());
        longPress(grid, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        synchronized (server.state) {
            // Board 2 is removed on the server while the sheet is open, so the save is rejected.
            // Exactly one more dialog, the save's loader, may be shown, so a rejected save must
            // not start a gallery reload with its own loader.
            server.state.boards.remove(server.state.board("2"));
        }
        ((EditText) sheet.findViewById(R.id.etLabel)).setText("Guest Room");
        int shown = ShadowDialog.getShownDialogs().size();
        click(sheet.findViewById(R.id.save));
        waitUntil(() -> !sheet.isShowing());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size()); // the save's loader only: no reload
    }

    @Test
    public void galleryShowsBoardsAndTotalAndOpensABoard() {
        HomeActivity home = signIn();
        RecyclerView grid = gallery(home);
        assertEquals("Living Room", text(row(grid, 0), R.id.label));
        assertEquals("3 Devices", text(row(grid, 1), R.id.totalDevices));
        // The gallery footer totals the devices of both boards: 4 + 3 = 7.
        assertEquals("7 Devices", text(home.findViewById(R.id.container), R.id.totalDevices));
        tap(grid, 1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SwitchList.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("board_id"));
        assertEquals("Bedroom", open.getStringExtra("label"));
        assertEquals("GLT1002", open.getStringExtra("board_code"));
    }

    @Test
    public void boardShowsSwitchesCountsAndPowerUntilTheSessionExpires() {
        ActivityController<SwitchList> screen = openBoard(signIn(), 0);
        SwitchList list = screen.get();
        RecyclerView rows = list.findViewById(R.id.switchBoardList);
        assertEquals("Light", text(row(rows, 0), R.id.label));
        assertEquals("Off", text(row(rows, 1), R.id.tvOnOff));
        assertEquals("TV", text(row(rows, 3), R.id.label));
        assertEquals("Living Room", text(root(list), R.id.pageLabel));
        assertEquals("2", text(root(list), R.id.activeDevices));
        assertEquals("2", text(root(list), R.id.inactiveDevices));
        assertEquals("76 W", text(root(list), R.id.powerConsumption));

        synchronized (server.state) {
            // Replacing user 1's loginToken on the server makes this session stale. pause and
            // resume reload the screen, and the app must then clear userId from shared
            // preferences, show "Session Expired" and start LoginActivity.
            server.state.user("1").loginToken = "newer-login";
        }
        screen.pause().resume();
        waitUntil(() -> !Application.sharedPref.contains("userId"));
        assertEquals("Session Expired", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toggledSwitchChangesOnServerAndAfterReload() {
        ActivityController<SwitchList> screen = openBoard(signIn(), 0);
        RecyclerView rows = screen.get().findViewById(R.id.switchBoardList);
        // Row 1, switch 2, starts Off. The click must reach the server, and the reload after pause
        // and resume must show On, read back from the server.
        click(row(rows, 1).findViewById(R.id.switchButton));
        waitUntil(() -> on("2"));
        screen.pause().resume();
        waitUntil(() -> "On".equals(text(row(rows, 1), R.id.tvOnOff)));
    }

    @Test
    public void allOffThenAllOnFlipsEverySwitchAndTheButton() {
        SwitchList list = openBoard(signIn(), 0).get();
        // The same button does both jobs. The first tap turns every switch off and relabels the
        // button "Turn On", and the second turns all four back on.
        click(list.findViewById(R.id.turnOff));
        waitUntil(() -> "Turn On".equals(text(root(list), R.id.turnOff)));
        assertEquals("0", text(root(list), R.id.activeDevices));
        assertTrue(!on("1") && !on("2") && !on("3") && !on("4"));
        click(list.findViewById(R.id.turnOff));
        waitUntil(() -> "Turn Off".equals(text(root(list), R.id.turnOff)));
        assertEquals("4", text(root(list), R.id.activeDevices));
        assertTrue(on("1") && on("2") && on("3") && on("4"));
    }

    @Test
    public void switchRenamedFromTheSheet() {
        SwitchList list = openBoard(signIn(), 0).get();
        RecyclerView rows = list.findViewById(R.id.switchBoardList);
        // A long press opens the rename bottom sheet for that switch.
        longPress(rows, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etLabel)).setText("Ceiling Light");
        click(sheet.findViewById(R.id.save));
        waitUntil(() -> "Ceiling Light".equals(text(row(rows, 0), R.id.label)));
        synchronized (server.state) {
            assertEquals("Ceiling Light", server.state.findSwitch("1").label);
        }
    }

    @Test
    public void sheetSavesAfterTheScreenIsRecreated() {
        HomeActivity home = signIn();
        ActivityController<SwitchList> screen = openBoard(home, 0);
        longPress(screen.get().findViewById(R.id.switchBoardList), 0);
        // recreate destroys the activity while the sheet is open. The fragment manager restores
        // the sheet, and its save must still reach the server and refresh the new activity's list.
        screen.recreate();
        saveInRestoredSheet(screen.get(), "Ceiling Light");
        RecyclerView rows = screen.get().findViewById(R.id.switchBoardList);
        waitUntil(() -> "Ceiling Light".equals(text(row(rows, 0), R.id.label)));
        synchronized (server.state) {
            assertEquals("Ceiling Light", server.state.findSwitch("1").label);
        }

        // Repeats the check with the gallery sheet on a new HomeActivity, built from the signed-in
        // intent.
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        longPress(gallery(again.get()), 1);
        again.recreate();
        saveInRestoredSheet(again.get(), "Guest Room");
        RecyclerView grid = again.get().findViewById(R.id.container).findViewById(R.id.switchBoardList);
        waitUntil(() -> "Guest Room".equals(text(row(grid, 1), R.id.label)));
        synchronized (server.state) {
            assertEquals("Guest Room", server.state.board("2").label);
        }
    }

    @Test
    public void deletedSwitchIsGoneAfterReload() {
        SwitchList list = openBoard(signIn(), 0).get();
        RecyclerView rows = list.findViewById(R.id.switchBoardList);
        // Row 3 is TV, switch 4.
        click(row(rows, 3).findViewById(R.id.deleteButton));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(list.getString(R.string.are_you_sure_you_want_to_delete_this_switch), text(confirm.getWindow().getDecorView(), R.id.text));
        click(confirm.findViewById(R.id.yes));
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("Switch deleted", toast());
        assertFalse(confirm.isShowing());
        synchronized (server.state) {
            assertNull(server.state.findSwitch("4"));
            // Board 1 keeps its other three switches.
            assertEquals(3, server.state.board("1").switches.size());
        }
    }

    @Test
    public void boardOpenedFromGalleryIsDeletedAndTheScreenCloses() {
        HomeActivity home = signIn();
        tap(gallery(home), 0);
        // Opened from the gallery, not from the home strip. Waiting for the counts makes sure the
        // board has loaded before it is deleted.
        SwitchList list = start(SwitchList.class, shadowOf(home).getNextStartedActivity());
        waitUntil(() -> "2".equals(text(root(list), R.id.activeDevices)));
        click(list.findViewById(R.id.deleteButton));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        // Deleting the board must finish SwitchList, which leaves one board on the server.
        waitUntil(list::isFinishing);
        assertEquals("Board deleted", toast());
        synchronized (server.state) {
            assertNull(server.state.board("1"));
            assertEquals(1, server.state.boards.size());
        }
    }

    @Test
    public void intensitySetWithTheSeekBarReachesTheServer() {
        SwitchList list = openBoard(signIn(), 0).get();
        click(list.findViewById(R.id.intenseCardView));
        IntenseActivity intense = start(IntenseActivity.class, shadowOf(list).getNextStartedActivity());
        // Row 2 of the intensity list is switch 3, which starts at 60.
        tap(intense.findViewById(R.id.rvSwitchList), 2); // Lamp, at 60
        SeekBar bar = intense.findViewById(R.id.seekbar);
        assertEquals(60, bar.getProgress());
        // Dragging from 60% to 25% of the width only guarantees a value below 50. The exact
        // progress is read back and must match both the label and the server.
        drag(bar, 0.6f, 0.25f);
        int chosen = bar.getProgress();
        assertTrue(chosen < 50);
        assertEquals(String.valueOf(chosen), text(root(intense), R.id.tvIntensity));
        waitUntil(() -> {
            synchronized (server.state) {
                return server.state.findSwitch("3").intensity == chosen;
            }
        });
        // Row 0 sits at 100, and selecting row 2 again brings back the dragged value, so the bar
        // follows each switch's stored intensity.
        tap(intense.findViewById(R.id.rvSwitchList), 0);
        assertEquals(100, bar.getProgress());
        tap(intense.findViewById(R.id.rvSwitchList), 2);
        assertEquals(chosen, bar.getProgress());
        assertEquals(String.valueOf(chosen), text(root(intense), R.id.tvIntensity));
    }

    @Test
    public void intensityDraggedOnABoardWithNoSwitches() {
        // Hall has no switches and sits at position 2 of the home strip.
        addBoard(server, "3", "Hall");
        HomeActivity home = signIn();
        tap(home.findViewById(R.id.homeListData), 2);
        SwitchList list = start(SwitchList.class, shadowOf(home).getNextStartedActivity());
        click(list.findViewById(R.id.intenseCardView)); // tapped before the empty reply hides it
        IntenseActivity intense = start(IntenseActivity.class, shadowOf(list).getNextStartedActivity());
        SeekBar bar = intense.findViewById(R.id.seekbar);
        // Dragging with no switch selected must not throw, and the label still follows the bar.
        drag(bar, 0.1f, 0.5f);
        assertEquals(String.valueOf(bar.getProgress()), text(root(intense), R.id.tvIntensity));
    }

    @Test
    public void buttonTypesEditedAndTheBoardReloads() {
        SwitchList list = openBoard(signIn(), 0).get();
        click(list.findViewById(R.id.editButton));
        IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        EditSwitchList edit = start(EditSwitchList.class, asked.intent);
        RecyclerView rows = edit.findViewById(R.id.switchBoardList);
        // radioButton2 stores type "1" and radioButton stores type "0", as the server checks below
        // show.
        click(row(rows, 0).findViewById(R.id.radioButton2));
        click(row(rows, 2).findViewById(R.id.radioButton));
        click(edit.findViewById(R.id.submit));
        waitUntil(edit::isFinishing);
        synchronized (server.state) {
            assertEquals("1", server.state.findSwitch("1").type);
            assertEquals("0", server.state.findSwitch("3").type);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // receiveResult hands SwitchList the edit's result as onActivityResult would. The screen
        // shows a loader while it reloads, and reopening after that loader closes checks the types
        // as read back from the server.
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        Dialog loader = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loader.isShowing());
        click(list.findViewById(R.id.editButton));
        EditSwitchList reopened = start(EditSwitchList.class, shadowOf(list).getNextStartedActivityForResult().intent);
        RecyclerView again = reopened.findViewById(R.id.switchBoardList);
        assertTrue(((RadioButton) row(again, 0).findViewById(R.id.radioButton2)).isChecked());
        assertTrue(((RadioButton) row(again, 2).findViewById(R.id.radioButton)).isChecked());
    }

    // ---- helpers, shared with PushTest ----

    /** Taps the board at this row of HomeFragment's strip and starts the SwitchList it asks for. */
    static ActivityController<SwitchList> openBoard(HomeActivity home, int board) {
        // Builds the SwitchList through setup from the intent the tap fired, and waits for its
        // rows. The controller is returned so that tests can pause, resume or recreate it.
        tap(home.findViewById(R.id.homeListData), board);
        ActivityController<SwitchList> screen =
                Robolectric.buildActivity(SwitchList.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView rows = screen.get().findViewById(R.id.switchBoardList);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Opens the switch boards grid as the side menu does, and returns its list. */
    static RecyclerView gallery(HomeActivity home) {
        // Menu position (1, 6) is the board gallery, and idling runs the fragment change before
        // the grid is looked up.
        home.touchPosition(1, 6);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.container).findViewById(R.id.switchBoardList);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        return grid;
    }

    /** Types a label into the bottom sheet the framework restored with its screen, and saves. */
    private static void saveInRestoredSheet(AppCompatActivity screen, String label) {
        // Idling lets the restored sheet create its view, which is then found under the tag
        // BottomSheetFragment's class name.
        idle();
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag(BottomSheetFragment.class.getName());
        ((EditText) sheet.getView().findViewById(R.id.etLabel)).setText(label);
        click(sheet.getView().findViewById(R.id.save));
    }

    /**
     * True when the server holds "on" for that switch.
     */
    private boolean on(String switchId) {
        synchronized (server.state) {
            return server.state.findSwitch(switchId).valStatus.equals("on");
        }
    }

    /** Drags the seek bar's thumb from one fraction of its width to another and lets go. */
    static void drag(SeekBar bar, float from, float to) {
        // Sends down, move and up events that share one downTime and are 50 ms apart. x is a
        // fraction of the bar's width and y is its middle. The main looper is then idled so work
        // posted by the listeners runs.
        long down = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bar.getWidth() * from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, bar.getWidth() * to, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
