/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. For a push, it parses the JSON held
 * under the data key, rebroadcasts the switch details inside the app as an actionSwitch intent,
 * and then shows a notification through NotificationHelper. For a new token, it always stores the
 * token in the shared preferences. When a userId is also stored there, it sends the token to the
 * server through DataService as well.
 */
package in.galtatia.galtatia.media.notificationService;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.galtatia.galtatia.media.modelclass.ServerResponse;
import in.galtatia.galtatia.model.network.DataService;
import in.galtatia.galtatia.model.utility.Application;
import in.galtatia.galtatia.model.utility.NotificationHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessaging extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    public final static String NOTIFICATION_CHANNEL_ID = "10005";
    public static final Integer notificationId = 1002;
    private NotificationHelper mNotificationUtils;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    private String clickType, id;
    private SharedPreferences.Editor session;
    private JSONObject jsonObject, dataObject;



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The empty defaults mean a notification is still built, with blank text, when the JSON
        // cannot be parsed.
        String title = "", message = "", dName = "", sId = "", bId = "", mType = "";

        mNotificationUtils = new NotificationHelper(this);
        Map<String, String> data = remoteMessage.getData();
        // A push with no data payload is dropped: no broadcast is sent and no notification is
        // shown.
        if(data.size() == 0){
            return;
        }
        String dataJson = data.get("data");

        try {
            jsonObject = new JSONObject(dataJson);
            // getString throws JSONException for a missing key, so the broadcast goes out only
            // when all six keys are present. Keys read before the missing one keep their values
            // for the notification. Example: with action, title and body present but no dname, the
            // notification shows the title and body, and no broadcast is sent.
            mType = jsonObject.getString("action");
            title =  jsonObject.getString("title");
            message =  jsonObject.getString("body");
            dName =  jsonObject.getString("dname");
            bId =  jsonObject.getString("board");
            sId =  jsonObject.getString("switch");
            sendSwitchBroadcast(dName, sId, bId, mType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            dataObject = new JSONObject(dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    mNotificationUtils.createNotification(title, message, clickType, id);


    }

    private void sendSwitchBroadcast(String dname, String sw_id, String board_id, String action) {
        // A receiver must register for the action string actionSwitch through
        // LocalBroadcastManager, because this broadcast stays inside the app's own process. The
        // type extra is always the fixed string switch.
        Intent intent = new Intent("actionSwitch");
        intent.putExtra("deviceName", dname);
        intent.putExtra("switchId", sw_id);
        intent.putExtra("boardId", board_id);
        intent.putExtra("type", "switch");
        intent.putExtra("action", action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    @Override
    public void onNewToken(String firebaseToken) {
        super.onNewToken(firebaseToken);
        if (Application.sharedPref.contains("userId")) {
            // The token is stored locally in both branches, so it is still available if the user
            // logs in later.
            saveTokenInSession(firebaseToken);
            saveTokenOnServer(firebaseToken);
        }else {
            saveTokenInSession(firebaseToken);
        }
    }

    private void saveTokenOnServer(String firebaseToken) {
        DataService dataService = new DataService();
        // The listener does nothing with the result, so a failed upload is neither retried nor
        // reported.
        dataService.setOnServerListener(new DataService.ServerResponseListner<ServerResponse>() {
            @Override
            public void onDataSuccess(ServerResponse response) {
                if (response != null) {
                    if (response.getStatus() == true) {
                    }
                }
            }

            @Override
            public void onDataFailiure() {

            }
        });
        // The empty default never applies here, because this method runs only after the userId key
        // has been found.
        dataService.callApiToSaveToken(Application.sharedPref.getString("userId", ""), firebaseToken);
    }

    private void saveTokenInSession(String firebaseToken) {
        session = Application.sharedPref.edit();
        session.putString("firebaseToken",firebaseToken);
        // apply saves asynchronously. The new token can be read from the preferences at once but
        // may reach disk later.
        session.apply();
    }
}
