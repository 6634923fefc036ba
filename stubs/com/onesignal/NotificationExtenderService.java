// Stand-in for the push SDK's notification extender service: hands the payload in its start intent to onNotificationProcessing().
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each start intent carries one payload in the EXTRA_* extras. onNotificationProcessing() runs for
 * it on a background thread, one payload at a time; the service stops once the last one is done.
 */
public abstract class NotificationExtenderService extends Service {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_BIG_PICTURE = "bigPicture";
    /** A JSON object as a string. */
    public static final String EXTRA_ADDITIONAL_DATA = "additionalData";

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Handles one received payload; true when it was shown. */
    public abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.title = intent.getStringExtra(EXTRA_TITLE);
        payload.body = intent.getStringExtra(EXTRA_BODY);
        payload.bigPicture = intent.getStringExtra(EXTRA_BIG_PICTURE);
        String data = intent.getStringExtra(EXTRA_ADDITIONAL_DATA);
        try {
            payload.additionalData = data == null ? new JSONObject() : new JSONObject(data);
        } catch (JSONException e) {
            payload.additionalData = new JSONObject();
        }
        worker.execute(() -> {
            onNotificationProcessing(new OSNotificationReceivedResult(payload));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
