/*
 * Drives the switch-schedule and mode-schedule screens end to end against the backend held in
 * server, and then reads server.state to check what was stored. Each test signs in, opens a screen
 * through openFromMenu, fills its spinners and pickers and submits. Replies arrive asynchronously,
 * so the tests wait with waitUntil. The helpers at the bottom seed schedules straight into
 * server.state and wrap the date and time dialogs and the edit round trip. server.state is shared
 * with the server, so every read or write here holds its lock.
 */
package in.galtatia.galtatia;

import static in.galtatia.galtatia.DeviceJobsTest.addBoard;
import static in.galtatia.galtatia.DeviceJobsTest.openFromMenu;
import static in.galtatia.galtatia.DeviceJobsTest.startNext;
import static in.galtatia.galtatia.ModeJobsTest.addMode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import in.galtatia.galtatia.view.inital.HomeActivity;
import in.galtatia.galtatia.view.inital.ui.home.HomeFragment;
import in.galtatia.galtatia.view.viewscheduling.EditScheduling;
import in.galtatia.galtatia.view.viewscheduling.SMviewScheduling;
import in.galtatia.galtatia.view.viewscheduling.ViewScheduling;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/** Jobs 21 to 23, 28 and 29: schedules of switches and of modes. */
public class ScheduleJobsTest extends JobTestBase {

    @Test
    public void scheduleASwitchAsksForEachChoiceThenSendsIt() {
        // Menu position (3, 0) is the switch schedule screen; (3, 1) is the mode schedule screen
        // used further down.
        HomeActivity home = signIn();
        View screen = openFromMenu(home, 3, 0);
        Spinner boards = screen.findViewById(R.id.switchBoard);
        Spinner switches = screen.findViewById(R.id.switchList);
        // Three entries: position 0, which counts as no choice, plus the two seeded boards.
        waitUntil(() -> boards.getCount() == 3);

        // Each early submit must be refused with the toast for the first missing field, in this
        // order: board, switch, frequency, value, date, time. The server must stay empty until the
        // final submit.
        submitExpecting(screen, R.string.please_select_switchBoard);
        select(boards, 1);
        // Board 1 has four switches, plus the placeholder at position 0.
        waitUntil(() -> switches.getCount() == 5);
        submitExpecting(screen, R.string.please_select_switchList);
        select(switches, 2); // Fan
        submitExpecting(screen, R.string.please_select_frequency);
        select(screen.findViewById(R.id.frequency), 1); // Once
        submitExpecting(screen, R.string.please_select_value);
        select(screen.findViewById(R.id.value), 1); // on
        submitExpecting(screen, R.string.please_select_Date);
        // A date is asked for here only because frequency 1 (Once) was chosen; the Daily path
        // further down never picks one.
        String day = pickTomorrow(screen);
        submitExpecting(screen, R.string.please_select_time);
        pickTime(screen, 9, 5);
        // The time label has no leading zero on the hour, matching the H:mm form the server
        // receives.
        assertEquals("9:05", text(screen, R.id.selectedTime));

        click(screen.findViewById(R.id.submit));
        waitUntil(() -> "done".equals(toast()));
        synchronized (server.state) {
            assertEquals(1, server.state.schedules.size());
            BackendServer.Schedule s = server.state.schedules.get(0);
            assertEquals("2", s.switchId);
            assertEquals("on", s.action);
            assertEquals("o", s.schType);
            // A Once schedule is sent as the picked date, "T" and the time, with schType "o".
            assertEquals(day + "T9:05", s.time);
        }
        // Idling the main looper runs the fragment change the screen posts after success, so the
        // container holds HomeFragment again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    @Test
    public void changingTheBoardDropsTheSwitchesOfTheOldOne() {
        // The extra board has no switches, which brings the board spinner to four entries.
        addBoard(server, "3", "Hall");
        View screen = openFromMenu(signIn(), 3, 0);
        Spinner boards = screen.findViewById(R.id.switchBoard);
        Spinner switches = screen.findViewById(R.id.switchList);
        waitUntil(() -> boards.getCount() == 4);
        select(boards, 1);
        waitUntil(() -> switches.getCount() == 5);
        select(switches, 2); // Fan of the Living Room
        // Choosing another board must reload the switch spinner with that board's three switches
        // and reset it to position 0. Otherwise the Fan picked under Living Room could be
        // submitted with Bedroom.
        select(boards, 2);
        waitUntil(() -> switches.getCount() == 4);
        assertEquals(0, switches.getSelectedItemPosition());
        submitExpecting(screen, R.string.please_select_switchList);

        // Choosing the board placeholder empties the switch spinner down to its placeholder at
        // once. The count is checked without waiting, so no request is involved.
        select(boards, 0);
        assertEquals(1, switches.getCount());
        select(boards, 1);
        waitUntil(() -> switches.getCount() == 5);
        // A board with no switches leaves only the placeholder.
        select(boards, 3); // Hall, with no switches
        waitUntil(() -> switches.getCount() == 1);
    }

    @Test
    public void aScheduleSentAfterLeavingTheScreenDoesNotCrash() {
        HomeActivity home = signIn();
        View screen = openFromMenu(home, 3, 0);
        Spinner boards = screen.findViewById(R.id.switchBoard);
        Spinner switches = screen.findViewById(R.id.switchList);
        waitUntil(() -> boards.getCount() == 3);
        select(boards, 1);
        waitUntil(() -> switches.getCount() == 5);
        select(switches, 2);
        // Daily needs no date, so only a time is picked before submitting.
        select(screen.findViewById(R.id.frequency), 2); // Daily
        select(screen.findViewById(R.id.value), 1);
        pickTime(screen, 9, 5);

        screen.findViewById(R.id.submit).performClick(); // the reply waits for the looper
        home.recreate(); // the screen goes before the reply comes
        // The schedule must still reach the server after its screen is gone. The final idle
        // delivers the late reply, and the test fails only if that throws.
        waitUntil(() -> {
            synchronized (server.state) {
                return server.state.schedules.size() == 1;
            }
        });
        idle();
    }

    @Test
    public void viewSchedulesShowsThemAndDeletesOne() {
        // Switch 1 gets a Once schedule for tomorrow and switch 2 a Daily one. Only the first id
        // is kept, because the second row is the one deleted.
        String kept = addSchedule("1", "on", "o", tomorrow() + "T7:30");
        addSchedule("2", "off", "r", "22:15");
        ViewScheduling screen = openSchedules(signIn(), 2);
        RecyclerView list = screen.findViewById(R.id.cardValue);
        row(list, 1);
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "Living Room") && shows(root, "Light") && shows(root, "Fan") && shows(root, "22:15"));

        // The row's button first selects the row, then asks to delete it.
        click(row(list, 1).findViewById(R.id.edit_delete));
        click(row(list, 1).findViewById(R.id.edit_delete));
        // Confirming deletes the selected row, the Daily schedule. The screen then finishes, and
        // the server keeps only the Once schedule.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(screen::isFinishing);
        synchronized (server.state) {
            assertEquals(1, server.state.schedules.size());
            assertEquals(kept, server.state.schedules.get(0).id);
        }
    }

    @Test
    public void editScheduleToAnEarlierTimeIsHeldAndShownOnReturn() {
        // Both schedules start at 7:30, so moving them to 0:00 makes each one earlier.
        String day = tomorrow();
        addSchedule("1", "on", "o", day + "T7:30");
        addSchedule("2", "on", "r", "7:30");
        ViewScheduling schedules = openSchedules(signIn(), 2);
        RecyclerView list = schedules.findViewById(R.id.cardValue);
        // 0:00 is never later than now: a Once schedule for tomorrow and a Daily one both take it.
        EditScheduling edit = editRow(schedules, 0);
        View screen = root(edit);
        // The edit screen splits the stored "dayT7:30" back into its date label and its time
        // label.
        assertEquals(day, text(screen, R.id.selectedDate));
        assertEquals("7:30", text(screen, R.id.selectedTime));
        select(screen.findViewById(R.id.value), 2); // off
        submitEdit(schedules, edit, 0, 0);
        // The Once row shows its date and then ", 12:00 AM", which is 0:00 on a 12-hour clock.
        waitUntil(() -> text(row(list, 0), R.id.tvdate).endsWith(", 12:00 AM"));

        submitEdit(schedules, editRow(schedules, 1), 0, 0);
        // The Daily row shows the raw H:mm value "0:00".
        waitUntil(() -> "0:00".equals(text(row(list, 1), R.id.tvdate)));
        synchronized (server.state) {
            BackendServer.Schedule once = server.state.schedules.get(0);
            // Only the edited fields change. The Once schedule keeps its date and turns off, while
            // the Daily one keeps "on".
            assertEquals("off/o/" + day + "T0:00", once.action + "/" + once.schType + "/" + once.time);
            BackendServer.Schedule daily = server.state.schedules.get(1);
            assertEquals("on/r/0:00", daily.action + "/" + daily.schType + "/" + daily.time);
        }
    }

    @Test
    public void scheduleAModeAsksForEachChoiceThenSendsIt() {
        // addMode returns the new mode's id, which the sent schedule must carry.
        String mode = addMode(server, "Evening", "1:on");
        HomeActivity home = signIn();
        View screen = openFromMenu(home, 3, 1);
        Spinner modes = screen.findViewById(R.id.customMode);
        // Two entries: the placeholder plus the one seeded mode.
        waitUntil(() -> modes.getCount() == 2);

        submitExpecting(screen, R.string.please_select_mode);
        select(modes, 1);
        submitExpecting(screen, R.string.please_select_frequency);
        // Mode scheduling asks for no value or date, so after Daily only the time is still
        // missing.
        select(screen.findViewById(R.id.frequency), 2); // Daily
        submitExpecting(screen, R.string.please_select_time);
        pickTime(screen, 6, 5);

        click(screen.findViewById(R.id.submit));
        waitUntil(() -> "Mode scheduled".equals(toast()));
        synchronized (server.state) {
            assertEquals(1, server.state.modeSchedules.size());
            BackendServer.ModeSchedule s = server.state.modeSchedules.get(0);
            assertEquals(mode, s.modeId);
            assertEquals("r", s.schType);
            // "r" marks a Daily schedule, and 6:05 is sent as "6:05".
            assertEquals("6:05", s.time);
        }
    }

    @Test
    public void viewScheduledModesShowsThemAndDeletesOne() {
        // Two modes, each with one Daily schedule. The first one's schedule id is kept, because
        // the second row is deleted.
        String kept = addModeSchedule(addMode(server, "Evening", "1:on"), "r", "21:40");
        addModeSchedule(addMode(server, "Away", "2:off"), "r", "8:15");
        HomeActivity home = signIn();
        // The view button on the mode schedule screen opens SMviewScheduling.
        click(openFromMenu(home, 3, 1).findViewById(R.id.viewSwitch));
        SMviewScheduling screen = startNext(home, SMviewScheduling.class);
        RecyclerView list = screen.findViewById(R.id.modeViewData);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1);
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "Evening") && shows(root, "21:40") && shows(root, "Away") && shows(root, "8:15"));

        // Here a single tap on the delete button brings up the confirmation, with no selecting tap
        // first.
        click(row(list, 1).findViewById(R.id.edit_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil(screen::isFinishing);
        synchronized (server.state) {
            assertEquals(1, server.state.modeSchedules.size());
            assertEquals(kept, server.state.modeSchedules.get(0).id);
        }
    }

    // ---- helpers ----

    private static void submitExpecting(View screen, int message) {
        // Taps submit and expects the latest toast to be the given string resource, which shows
        // the form was refused for that field.
        click(screen.findViewById(R.id.submit));
        assertEquals(screen.getResources().getString(message), toast());
    }

    /**
     * Builds tomorrow from the JVM clock, in the same yyyy-MM-dd form the screens send.
     */
    private static String tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** Picks tomorrow in the screen's date picker; returns it as yyyy-MM-dd. */
    private static String pickTomorrow(View screen) {
        // Robolectric's framework clock stands at boot time; on a phone the picker is built just
        // after the screen read the time (its minimum date), so set the framework clock there.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 1000);
        click(screen.findViewById(R.id.date));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so it is passed
        // without adjustment.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DatePickerDialog.BUTTON_POSITIVE));
        // Confirms the screen's date label holds the same yyyy-MM-dd text that the test then
        // expects on the server.
        assertEquals(tomorrow(), text(screen, R.id.selectedDate));
        return tomorrow();
    }

    private static void pickTime(View screen, int hour, int minute) {
        click(screen.findViewById(R.id.time));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the dialog's picker, and the positive button then hands that hour and
        // minute to the screen's listener.
        dialog.updateTime(hour, minute);
        click(dialog.getButton(TimePickerDialog.BUTTON_POSITIVE));
    }

    /** Opens ViewScheduling from the Schedule > Switch screen and waits for its n schedules. */
    private ViewScheduling openSchedules(HomeActivity home, int n) {
        // The list is reached from the switch schedule screen, menu position (3, 0), through its
        // view button.
        click(openFromMenu(home, 3, 0).findViewById(R.id.viewSwitch));
        ViewScheduling screen = startNext(home, ViewScheduling.class);
        RecyclerView list = screen.findViewById(R.id.cardValue);
        // Waiting for exactly n rows keeps callers from reading rows before the reply has filled
        // the adapter.
        waitUntil(() -> list.getAdapter().getItemCount() == n);
        return screen;
    }

    /** Selects row i of ViewScheduling and taps it; returns the EditScheduling screen it opens. */
    private static EditScheduling editRow(ViewScheduling schedules, int i) {
        RecyclerView list = schedules.findViewById(R.id.cardValue);
        // The first tap on the button selects the row, and a tap on the selected row then asks for
        // EditScheduling with a result.
        click(row(list, i).findViewById(R.id.edit_delete));
        click(row(list, i)); // a tap on the selected row edits it
        // peek leaves the request intent queued, because submitEdit later takes it with
        // getNextStartedActivityForResult. Each editRow call must therefore be followed by one
        // submitEdit.
        EditScheduling edit = start(EditScheduling.class, shadowOf(schedules).peekNextStartedActivityForResult().intent);
        idle();
        return edit;
    }

    /** Picks the time, submits, and hands the screen's result back to ViewScheduling. */
    private static void submitEdit(ViewScheduling schedules, EditScheduling edit, int hour, int minute) {
        pickTime(root(edit), hour, minute);
        click(edit.findViewById(R.id.submit));
        waitUntil(edit::isFinishing);
        // The edit must end with RESULT_OK. receiveResult then hands ViewScheduling the original
        // request intent with the edit's code and data, as onActivityResult would, and this is
        // what refreshes the row.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(schedules).receiveResult(shadowOf(schedules).getNextStartedActivityForResult().intent,
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /**
     * Seeds a schedule owned by user 1, the user signIn uses, and returns the id the server gave
     * it.
     */
    private String addSchedule(String switchId, String action, String schType, String time) {
        synchronized (server.state) {
            BackendServer.Schedule s = new BackendServer.Schedule();
            s.id = server.state.newId();
            s.ownerId = "1";
            s.switchId = switchId;
            s.action = action;
            s.schType = schType;
            s.time = time;
            server.state.schedules.add(s);
            return s.id;
        }
    }

    /**
     * Seeds a mode schedule owned by user 1 for the given mode, and returns its new id.
     */
    private String addModeSchedule(String modeId, String schType, String time) {
        synchronized (server.state) {
            BackendServer.ModeSchedule s = new BackendServer.ModeSchedule();
            s.id = server.state.newId();
            s.ownerId = "1";
            s.modeId = modeId;
            s.schType = schType;
            s.time = time;
            server.state.modeSchedules.add(s);
            return s.id;
        }
    }
}
