/*
 * Reports whether the device has an active network of the Wi-Fi or mobile type, using the
 * connectivity system service.
 */
package in.galtatia.galtatia.model.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

    private InternetConnection() {
    }

    public static boolean checkConnection(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service the device is treated as offline.
        if (conn == null) {
            return false;
        }
        NetworkInfo activeNetwork = conn.getActiveNetworkInfo();

        // An active network of any other type, such as Ethernet, counts as not connected.
        return activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }
}
