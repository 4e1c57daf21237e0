package in.galtatia.galtatia.model.utility;

import android.graphics.Color;

import in.galtatia.galtatia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Static helpers for icons, display texts and the date/time texts the app sends and receives.
 * Schedule times are yyyy-MM-ddTH:mm (type "o") or H:mm (type "r"); log times are
 * yyyy-MM-dd HH:mm:ss. A text that cannot be parsed is returned unchanged.
 */
public class Utility {

    private static final String SCHEDULE_DATE_TIME = "yyyy-MM-dd'T'H:mm";
    private static final String SCHEDULE_TIME = "H:mm";
    private static final String DATE = "yyyy-MM-dd";
    private static final String LOG_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOW_DATE = "dd MMM yyyy";
    private static final String SHOW_TIME = "h:mm a";

    private static final Random random = new Random();

    private Utility() {
    }

    /**
     * Maps an icon name the app sends (see the IconModel lists) to its drawable. Any other name,
     * including null, gets the home drawable.
     */
    public static int getImageName(String name) {
        if (name == null) {
            return R.drawable.home;
        }
        switch (name) {
            case "bed1":
                return R.drawable.bed_1;
            case "bed2":
                return R.drawable.bed_2;
            case "garag1":
                return R.drawable.garage_1;
            case "garag2":
                return R.drawable.garage_2;
            case "kitchen1":
                return R.drawable.kitchen_1;
            case "kitchen2":
                return R.drawable.kitchen_2;
            case "office1":
                return R.drawable.office_1;
            case "office2":
                return R.drawable.office_2;
            case "office3":
                return R.drawable.office_3;
            case "room":
                return R.drawable.room_1;
            case "washroom":
                return R.drawable.washroom;
            case "washroom2":
                return R.drawable.washroom_2;
            case "washroom3":
                return R.drawable.washroom_3;
            default:
                return R.drawable.home;
        }
    }

    public static String showDevice(int count) {
        return count == 1 ? count + " Device" : count + " Devices";
    }

    public static String getPower(String power) {
        return power + " W";
    }

    /**
     * Greeting for the home header, e.g. "Hi, Asha Rao".
     */
    public static String getName(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "Hi";
        }
        return "Hi, " + name.trim();
    }

    public static String trimName(String name) {
        return name == null ? "" : name.trim();
    }

    public static int getRandomColor() {
        return Color.argb(255, random.nextInt(200), random.nextInt(200), random.nextInt(200));
    }

    /**
     * "2024-05-01T9:05" becomes "01 May 2024, 9:05 AM".
     */
    public static String parseCommonSchdeuleTime(String time) {
        return convert(time, SCHEDULE_DATE_TIME, SHOW_DATE + ", " + SHOW_TIME);
    }

    /**
     * Returns the H:mm part of "yyyy-MM-ddTH:mm" or of "H:mm", the form the app sends.
     */
    public static String parseTime(String time) {
        if (time != null && time.contains("T")) {
            return convert(time, SCHEDULE_DATE_TIME, SCHEDULE_TIME);
        }
        return convert(time, SCHEDULE_TIME, SCHEDULE_TIME);
    }

    /**
     * Returns the yyyy-MM-dd part of "yyyy-MM-ddTH:mm"; a time with no date gives "".
     */
    public static String parseDateyyyyFormat(String time) {
        Date date = parse(time, SCHEDULE_DATE_TIME);
        return date == null ? "" : format(date, DATE);
    }

    /**
     * Returns the date of "yyyy-MM-ddTH:mm" as dd MMM yyyy; a time with no date gives "".
     */
    public static String parseDate(String time) {
        Date date = parse(time, SCHEDULE_DATE_TIME);
        return date == null ? "" : format(date, SHOW_DATE);
    }

    /**
     * Date part of a log time, e.g. "2024-05-01 09:05:00" becomes "01 May 2024".
     */
    public static String parseDateWithSpace(String time) {
        return convert(time, LOG_DATE_TIME, SHOW_DATE);
    }

    /**
     * Time part of a log time, e.g. "2024-05-01 09:05:00" becomes "9:05 AM".
     */
    public static String parseTimewithSpace(String time) {
        return convert(time, LOG_DATE_TIME, SHOW_TIME);
    }

    /**
     * True when date (yyyy-MM-dd) is a day other than today. Text that is not such a date, like
     * the "Date" placeholder, gives false.
     */
    public static boolean compareDate(String date) {
        Date picked = parse(date, DATE);
        if (picked == null) {
            return false;
        }
        return !format(picked, DATE).equals(format(Calendar.getInstance().getTime(), DATE));
    }

    private static String convert(String time, String from, String to) {
        Date date = parse(time, from);
        return date == null ? time : format(date, to);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setLenient(false);
        try {
            return sdf.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
