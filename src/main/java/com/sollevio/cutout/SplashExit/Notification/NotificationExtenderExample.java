/*
 * Builds and posts a local notification for a received OneSignal push. The title, body,
 * big-picture URL and the external_link and type extras are copied from the payload into fields.
 * On Android O and later a high-importance channel is created, and a tap on the notification opens
 * SplashActivity with the link and type as extras. The picture is downloaded before posting: if it
 * decodes, a big-picture style is used, otherwise big text. Returning true tells OneSignal the
 * notification has been handled here.
 */
package com.sollevio.cutout.SplashExit.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;

import com.sollevio.cutout.R;
import com.sollevio.cutout.SplashExit.activity.SplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;

public class NotificationExtenderExample extends NotificationExtenderService {
    public NotificationManager notificationManager;
    /**
     * Overwritten on each message; if a lookup fails, the field keeps its value from the previous
     * message handled by this instance.
     */
    public String message, imageUrl, title, externalLink;
    public String channelId = "status_app";
    public String type;

    public NotificationExtenderExample() {
        type = "";
    }

    @Override
    public boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        OSNotificationPayload payload = receivedResult.payload;
        title = payload.title;
        message = payload.body;
        imageUrl = payload.bigPicture;
        try {
            // Any failure, including a missing key, is caught, so externalLink keeps its earlier
            // value, which is null for the first message.
            externalLink = payload.additionalData.getString("external_link");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            type = receivedResult.payload.additionalData.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(getBaseContext(), SplashActivity.class);
        // Passed on even when null; SplashActivity reads it under "NotiUrl".
        intent.putExtra("NotiUrl", externalLink);

        if (type != null) {
            intent.putExtra("NotiType", type);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is always "status_app"; creating a channel that already exists does
            // not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The request code is random in 1000–9998 (nextInt(8999) yields 0–8998), so separate
        // notifications usually get distinct PendingIntents. FLAG_UPDATE_CURRENT would otherwise
        // overwrite the extras of an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(8999) + 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap bitmap = null;

        // The channel is passed as null here and set directly through mChannelId a few lines
        // below.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, null);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSound);
        notificationBuilder.mChannelId = channelId;
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.mNotification.icon = R.mipmap.ic_launcher;
        notificationBuilder.setLights(Color.RED, 800, 800);

        boolean isValidImage = true;
        // A null or malformed imageUrl makes new URL throw; the catch logs it and bitmap stays
        // null.
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The stream is closed by try-with-resources before the finally block disconnects.
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("Notification", "getBitmapFromURL: ", e);
        }

        // Falls back to big text when the URL is missing or empty, or the download or decode gave
        // no bitmap.
        if (imageUrl == null || imageUrl.isEmpty() || bitmap == null) {
            isValidImage = false;
        }
        if (isValidImage) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.setSummaryText(message);
            style.bigPicture(bitmap);
            notificationBuilder.setStyle(style);
            notificationBuilder.setLargeIcon(bitmap);

        } else {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(message);
            notificationBuilder.setStyle(style);
        }

        // Drawn from the same 1000–9998 range; an id equal to one still shown replaces that
        // notification.
        int notificationId = new Random().nextInt(8999) + 1000;
        notificationBuilder.mContentIntent = pendingIntent;
        notificationManager.notify(notificationId, notificationBuilder.build());

        return true;
    }
}
