/*
 * Checks rules that need no backend: the Validations predicates for empty text, email and mobile
 * numbers, Utility's lookup from icon name to drawable, and its splitting and formatting of dates
 * and times. It also checks that the two model types one screen hands to another survive a Parcel
 * round trip. Each model is first built from JSON with Gson and then copied through throughParcel,
 * so one assertion covers both the JSON keys and the parcel field order. Robolectric runs it
 * because Parcel and the R resources need the Android framework.
 */
package in.galtatia.galtatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import in.galtatia.galtatia.media.modelclass.schedule.ScheduleSwitchList;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataList;
import in.galtatia.galtatia.media.modelclass.switchlist.SwitchDataModel;
import in.galtatia.galtatia.model.utility.Utility;
import in.galtatia.galtatia.model.valid.Validations;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input rules, Utility's parsing and mapping, and the Parcelables screens pass each other. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void validations() {
        // null and the empty string both count as empty, while a single character does not.
        assertTrue(Validations.isEmpty(null));
        assertTrue(Validations.isEmpty(""));
        assertFalse(Validations.isEmpty("a"));

        assertTrue(Validations.isValidEmail("owner@example.com"));
        assertFalse(Validations.isValidEmail(""));
        assertFalse(Validations.isValidEmail("owner@"));
        assertFalse(Validations.isValidEmail("owner example.com"));

        // Accepted forms include a bare ten-digit number starting with 6 or 9, and the same number
        // after "+91-", "+91 ", "0" or "91". Passing the input as the assertion message makes a
        // failure name the number that broke.
        for (String ok : new String[] {"9876543210", "6123456789", "+91-9876543210", "+91 9876543210", "09876543210", "919876543210"}) {
            assertTrue(ok, Validations.isValidMobile(ok));
        }
        // Rejected cases include a leading 5, nine or eleven digits, one digit repeated ten times,
        // letters, and the empty string.
        for (String bad : new String[] {"5876543210", "987654321", "98765432101", "9999999999", "98765abcde", ""}) {
            assertFalse(bad, Validations.isValidMobile(bad));
        }
    }

    @Test
    public void utilityParsingAndMapping() {
        // names and drawables are parallel arrays, so index i of one must match index i of the
        // other, and a new name needs its drawable at the same position. "unknown", "" and null
        // all fall back to R.drawable.home.
        String[] names = {"bed1", "bed2", "garag1", "garag2", "home", "kitchen1", "kitchen2", "office1", "office2",
                "office3", "room", "washroom", "washroom2", "washroom3", "unknown", "", null};
        int[] drawables = {R.drawable.bed_1, R.drawable.bed_2, R.drawable.garage_1, R.drawable.garage_2, R.drawable.home,
                R.drawable.kitchen_1, R.drawable.kitchen_2, R.drawable.office_1, R.drawable.office_2, R.drawable.office_3,
                R.drawable.room_1, R.drawable.washroom, R.drawable.washroom_2, R.drawable.washroom_3, R.drawable.home,
                R.drawable.home, R.drawable.home};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], drawables[i], Utility.getImageName(names[i]));
        }

        // A "once" time is sent as yyyy-MM-dd + "T" + H:mm, a daily one as H:mm; the edit screen splits them back.
        assertEquals("2024-05-01", Utility.parseDateyyyyFormat("2024-05-01T9:05"));
        // For "2024-05-01T9:05", parseTime keeps "9:05" and parseDateyyyyFormat keeps
        // "2024-05-01". A daily "17:30" passes through parseTime unchanged and has an empty date
        // part.
        assertEquals("9:05", Utility.parseTime("2024-05-01T9:05"));
        assertEquals("17:30", Utility.parseTime("17:30"));
        assertEquals("", Utility.parseDateyyyyFormat("17:30"));

        // Locale.US fixes the digits and the pattern whatever the locale of the machine running
        // the test.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // compareDate gives false for today and true for tomorrow, so it tests for a date strictly
        // after today. Text that is not a date gives false instead of throwing.
        assertFalse(Utility.compareDate(day.format(Calendar.getInstance().getTime())));
        assertTrue(Utility.compareDate(day.format(tomorrow.getTime())));
        assertFalse(Utility.compareDate("Date"));

        // Both formatters take a "yyyy-MM-dd HH:mm:ss" stamp. 21:05 becomes "9:05 PM", with no
        // leading zero on the hour. Input that does not parse, such as "soon", comes back
        // unchanged.
        assertEquals("01 May 2024", Utility.parseDateWithSpace("2024-05-01 21:05:00"));
        assertEquals("9:05 PM", Utility.parseTimewithSpace("2024-05-01 21:05:00"));
        assertEquals("soon", Utility.parseTimewithSpace("soon"));
    }

    /**
     * Writes value into a pooled Parcel, rewinds it to position 0 so the creator reads from the
     * start and not from the end, and rebuilds the object with the type's CREATOR. The parcel then
     * goes back to the pool. Field-by-field checks on the returned object therefore fail if
     * writeToParcel and the creator disagree on field order.
     */
    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void parcelablesThatScreensPassSurvive() {
        Gson gson = new Gson();
        // SwitchList hands EditSwitchList the model, and IntenseActivity its switches.
        SwitchDataModel model = throughParcel(gson.fromJson("{\"status\":true,\"active\":\"1\",\"inactive\":\"1\","
                + "\"current_voltage\":\"40\",\"data\":[{\"id\":\"1\",\"label\":\"Light\",\"val_count\":\"1\","
                + "\"intensity\":\"60\",\"val_status\":\"on\",\"icon\":\"room\",\"type\":\"1\"},{\"id\":\"2\"}]}",
                SwitchDataModel.class), SwitchDataModel.CREATOR);
        // The second data entry carries only an id, so the round trip also has to carry an entry
        // whose other string fields are null.
        assertTrue(model.getStatus());
        assertEquals(Arrays.asList("1", "1", "40"), Arrays.asList(model.getActive(), model.getInactive(), model.getCurrent_voltage()));
        // Both entries survive, in their original order.
        assertEquals(2, model.getData().size());
        SwitchDataList light = model.getData().get(0);
        assertEquals(Arrays.asList("1", "Light", "1", "60", "on", "room", "1"), Arrays.asList(light.getId(), light.getLabel(),
                light.getValCount(), light.getIntensity(), light.getValStatus(), light.getIcon(), light.getType()));
        assertEquals("2", model.getData().get(1).getId());

        // ViewScheduling hands EditScheduling the schedule.
        ScheduleSwitchList schedule = throughParcel(gson.fromJson("{\"id\":\"7\",\"sch_id\":\"8\",\"switch_id\":\"3\","
                + "\"time\":\"2024-05-01T9:05\",\"sch_type\":\"o\",\"action\":\"on\",\"app_icon\":\"bed1\","
                + "\"switch\":\"Lamp\",\"board\":\"Living Room\"}", ScheduleSwitchList.class), ScheduleSwitchList.CREATOR);
        // The JSON uses the server's keys, such as sch_id and app_icon, so this check fails if the
        // model's Gson names drift away from them, as well as if the parcel drops a field.
        assertEquals(Arrays.asList("7", "8", "3", "2024-05-01T9:05", "o", "on", "bed1", "Lamp", "Living Room"),
                Arrays.asList(schedule.getId(), schedule.getSchId(), schedule.getSwitchId(), schedule.getTime(),
                        schedule.getSchType(), schedule.getAction(), schedule.getAppIcon(), schedule.getSwitch(), schedule.getBoard()));
    }
}
