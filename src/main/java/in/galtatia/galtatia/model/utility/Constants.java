/*
 * Holds shared constants: the name of the preferences file, a date pattern, a notification number,
 * and the key strings for user and login values kept in those preferences.
 */
package in.galtatia.galtatia.model.utility;

public class Constants {

    public static final String PREF_NAME = "hrm";
    public static final String DATEFORMAT = "yyyy-MM-dd";
    public static final int NOTIFICATION = 1;

    /**
     * Keys for entries in the preferences file named by PREF_NAME; the private constructor keeps
     * the class from being instantiated.
     */
    public class Pref {
        public static final String TOKEN = "login_token";
        public static final String UID = "userId";
        public static final String CID = "customerId";
        public static final String SUB_USER = "sub_user";
        public static final String EMAIL = "email";
        public static final String PHONE = "phone";
        public static final String NAME = "name";
        public static final String PROFILE_IMAGE = "profile_image";
        public static final String FIREBASE_TOKEN = "firebaseToken";

        private Pref() {
        }
    }

}
