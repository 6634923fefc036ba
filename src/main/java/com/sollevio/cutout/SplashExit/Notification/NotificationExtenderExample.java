package com.sollevio.cutout.SplashExit.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import ba.c0_2;
import ba.h1_2;
import ba.i1_2;

import com.sollevio.cutout.R;
import com.sollevio.cutout.SplashExit.activity.SplashActivity;

import h0.k_2;
import h0.l_2;
import h0.m_2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.json.JSONException;

public class NotificationExtenderExample extends c0_2 {
    public NotificationManager notificationManager;
    public String message, imageUrl, title, externalLink;
    public String channelId = "status_app";
    public String type;

    public NotificationExtenderExample() {
        type = "";
    }

    /**
     * Builds and posts one notification for each received payload, then returns true.
     */
    @Override
    public boolean h(i1_2 receivedResult) {
        h1_2 payload = receivedResult.a;
        title = payload.d;
        message = payload.e;
        imageUrl = payload.g;
        try {
            // A missing external_link or type is only logged; the field keeps its current value
            // and the intent extra may be null.
            externalLink = payload.f.getString("external_link");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            type = receivedResult.a.f.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notificationManager = (NotificationManager) getSystemService("notification");
        Intent intent = new Intent(getBaseContext(), SplashActivity.class);
        intent.putExtra("NotiUrl", externalLink);

        if (type != null) {
            intent.putExtra("NotiType", type);
        }


        // Channels exist only from Android O; creating one again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The request code is 1000..9998; distinct codes keep FLAG_UPDATE_CURRENT from overwriting
        // the extras of an earlier pending notification, though two can still collide.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(8999) + 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap bitmap = null;

        m_2 notificationBuilder = new m_2(this, null);
        notificationBuilder.f(16, true);
        notificationBuilder.i(defaultSound);
        notificationBuilder.s = channelId;
        notificationBuilder.d(title);
        notificationBuilder.k(message);
        notificationBuilder.v.icon = R.mipmap.ic_launcher;
        notificationBuilder.h(-65536, 800, 800);

        boolean isValidImage = true;
        String getImageUrl = imageUrl;
        // A null or malformed URL throws here, and any network or decode failure is only logged.
        try {
            URL url = new URL(getImageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("Notification", "getBitmapFromURL: ", e);
        }

        // Any failure leaves bitmap null, so the notification falls back to the text style.
        if (getImageUrl == null || getImageUrl.isEmpty() || bitmap == null) {
            isValidImage = false;
        }
        if (isValidImage) {
            k_2 style = new k_2();
            style.c = m_2.b(message);
            style.d = true;
            style.e = bitmap;
            notificationBuilder.j(style);
            notificationBuilder.g(bitmap);

        } else {
            l_2 style = new l_2();
            style.d(message);
            notificationBuilder.j(style);
        }

        // A separate random id, also 1000..9998, so new notifications usually add to earlier ones
        // rather than replace them.
        int notificationId = new Random().nextInt(8999) + 1000;
        notificationBuilder.g = pendingIntent;
        notificationManager.notify(notificationId, notificationBuilder.a());

        return true;
    }
}
