/*
 * Tests for the NotificationExtenderExample service: a loopback HTTP server supplies a picture,
 * and push starts the service with one payload, waits for the posted notification and checks its
 * channel, title and text. The first test checks that a loaded picture gives a big-picture
 * notification whose tap goes through SplashActivity to the link. The second checks that with no
 * picture, or one that answers 404, the service falls back to big text.
 */
package com.sollevio.cutout.SplashExit.Notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.SplashExit.activity.MainActivity;
import com.sollevio.cutout.SplashExit.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationExtenderExampleTest {
    HttpServer server;
    String base;

    /** A loopback server with a red 3x2 PNG at /pic.png; any other path is 404. */
    @Before
    public void serve() throws Exception {
        Bitmap red = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", ex -> {
            // The length is sent up front, so exactly the PNG bytes follow and close ends the
            // exchange.
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Stops the server with no delay, freeing the port after each test.
        server.stop(0);
    }

    /** Starts the service with one payload, waits (bounded) for its notification and returns it. */
    Notification push(String picture, String data) throws Exception {
        Intent payload = new Intent().putExtra("title", "New frames").putExtra("body", "Twenty new frames")
                .putExtra("bigPicture", picture).putExtra("additionalData", data);
        // Starts the service with flags 0 and start id 1.
        Robolectric.buildService(NotificationExtenderExample.class, payload).create().startCommand(0, 1);
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Polls at most 500 times every 20 ms, about 10 seconds; if nothing is posted by then,
        // get(0) below throws.
        for (int i = 0; i < 500 && shadowOf(nm).size() == 0; i++) {
            Thread.sleep(20);
        }
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // Clears the manager, so a second push in the same test waits for its own notification.
        nm.cancelAll();
        assertEquals("status_app", n.getChannelId());
        assertEquals("New frames", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Twenty new frames", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return n;
    }

    @Test
    public void pictureNotificationOpensTheLinkThroughSplash() throws Exception {
        AppStartTest.startFromLauncher();
        Notification n = push(base + "/pic.png", "{\"external_link\":\"https://example.com/frames\",\"type\":\"web\"}");
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        // (2, 1) is the bottom-right pixel of the 3 x 2 picture.
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(Color.RED, picture.getPixel(2, 1));
        // The large icon holds the same 3-pixel-wide picture.
        assertEquals(3, n.getLargeIcon().getBitmap().getWidth());

        // The content intent's saved Intent shows where a tap leads without firing it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("web", tap.getStringExtra("NotiType"));
        Activity splash = AppStartTest.start(tap);
        // Splash starts two screens in order: first a view of the external_link from the data,
        // then MainActivity. Each getNextStartedActivity call takes the next one.
        assertEquals(Uri.parse("https://example.com/frames"), shadowOf(splash).getNextStartedActivity().getData());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALoadedPictureItPostsBigText() throws Exception {
        // null sends no picture; /missing.png has no handler, so the download gets a 404.
        for (String picture : new String[]{null, base + "/missing.png"}) {
            Notification n = push(picture, null);
            assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals("Twenty new frames", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
            assertNull(n.getLargeIcon());
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            // With no additional data, the tap intent has no URL and an empty type.
            assertNull(tap.getStringExtra("NotiUrl"));
            assertEquals("", tap.getStringExtra("NotiType"));
        }
    }
}
