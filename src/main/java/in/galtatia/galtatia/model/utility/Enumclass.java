/*
 * An enum with no values, used only to hold string constants: string keys, two numeric status
 * strings and hex color strings.
 */
package in.galtatia.galtatia.model.utility;

public enum Enumclass {
    /**
     * The lone semicolon ends the empty list of enum values so that the fields below can follow.
     */
    ;
    public static final String CHAT_MESSAGE = "getchatmessage";
    public static final String CASE_CLOSE = "caseClose";
    public static final String CONNECTED = "2";
    public static final String ERROR = "1";
    public static final String DARK_BLACK = "#000000";
    public static final String DARK_GREEN = "#0C864F";
    /**
     * The eight hex digits put the alpha channel first, so this color is a translucent black
     * rather than the opaque one above.
     */
    public static final String DARK_GREY = "#91000000";
    public static final String HUB_CONNECTION = "getConnectionStatus";
    public static final String NOTIFICATION_COUNT = "notificationCount";
    public static final String DELIVER_STATUS = "deliverStatus";
    public static final String READ_NOTIFICATION = "readNotification";
    public static final String CART_COUNT = "cartCount";
    public static final String SWITCH = "switch";
}
