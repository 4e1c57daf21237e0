/*
 * Builds and posts one notification that opens HomeActivity with a click type and an id as extras.
 * On API 26 and above, each call first creates the high-importance channel with lights, vibration
 * and sound, and the builder posts into that channel. Every post uses the same notification id, so
 * a new call replaces the one on screen and cancelNotification removes it. The style, large icon
 * and builder are kept in fields between calls.
 */
package in.galtatia.galtatia.model.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import in.galtatia.galtatia.R;
import in.galtatia.galtatia.view.inital.HomeActivity;

public class NotificationHelper {
    private Context mContext;
    /**
     * Fixed id shared by createNotification and cancelNotification; posting again with it replaces
     * the notification already shown.
     */
    public static final Integer notificationId = 104;
    /**
     * The same id is given to the channel and to the builder; on API 26 and above they must match
     * for the notification to appear.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10004";
    private NotificationManager mNotificationManager;
    private NotificationCompat.BigTextStyle bigText;
    private Bitmap largeIcon;
    private NotificationCompat.Builder mBuilder;

    public NotificationHelper(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void createNotification(String title, String body, String clickType, String id) {
        // Channels exist only on API 26 and above. Below that, bigText and largeIcon stay null unless
        // an earlier call on this instance set them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(body);
            largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.iot_logo);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // Creating a channel whose id already exists does not change its importance or sound,
            // so the settings below only take effect the first time.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "IFOUND", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // pause before the first vibration.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        Intent notificationIntent = new Intent(mContext, HomeActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a HomeActivity already on top receives the intent through
        // onNewIntent instead of a new instance being created.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("clickType", clickType);
        notificationIntent.putExtra("id", id);
        // Request code 0 and the same target make every call match one PendingIntent;
        // CANCEL_CURRENT discards the old one so the new clickType and id extras are delivered.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        mBuilder.setSmallIcon(R.drawable.iot_logo);
        // setAutoCancel(false) keeps the notification after a tap until cancelNotification or the
        // user removes it. The alarm sound set here applies only below API 26; newer versions use
        // the channel's sound.
        mBuilder.setContentTitle(title).setContentText(body).setAutoCancel(false)
                .setStyle(bigText).setLargeIcon(largeIcon)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                .setContentIntent(resultPendingIntent);
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    public void cancelNotification() {
        mNotificationManager.cancel(notificationId);
    }
}
