/*
 * Robolectric tests that start the home screen through AppStartTest.startFromLauncher, click its
 * buttons or press back, and then check which activities it started and the latest toast. The
 * static helpers all share the one Robolectric application. adPref writes the ad_pref values a
 * test needs before home() is called, offline removes the active network, and png writes images
 * for promo data. next() consumes started intents in order, so a trailing assertNull(next()) shows
 * that nothing more was launched.
 */
package com.sollevio.cutout.SplashExit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sollevio.cutout.Activty.FirstActivity;
import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics makes Bitmap.compress and BitmapFactory work on real pixels, which png and the
 * share test need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences.Editor adPref() {
        // Mode 0 is MODE_PRIVATE; callers commit the editor before calling home().
        return app().getSharedPreferences("ad_pref", 0).edit();
    }

    static void offline() {
        // With no active network info, the ConnectivityManager shadow reports no connection, which
        // is how the tests reach the offline branches.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static Intent next() {
        // Takes the oldest intent started through the application and removes it, or gives null
        // once none is left, so each call consumes one start.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Path of a small PNG file. */
    static String png(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Idles the main looper until the image loader has put an image in view. */
    static void awaitImage(ImageView view) throws Exception {
        // Runs at most 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds in
        // all: the sleep lets work on other threads progress, and idle runs what they posted back.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    static Activity home() throws Exception {
        return AppStartTest.startFromLauncher();
    }

    @Test
    public void startAsksForPermissionThenOpensFirstActivity() throws Exception {
        Activity home = home();
        home.findViewById(R.id.start).performClick();
        // Without the permission, the click only launches the system permission request; the null
        // that follows shows FirstActivity was not started alongside it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        assertNull(next());
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home.findViewById(R.id.start).performClick();
        assertEquals(FirstActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void moreOpensStorePageOnlyOnlineWithStoreApp() throws Exception {
        Activity home = home();
        // Makes starting an intent that no activity resolves fail as it would on a device, so the
        // first click finds no store and must show the toast.
        shadowOf(app()).checkActivities(true);
        home.findViewById(R.id.more).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        Uri page = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.View";
        // Registers a resolver for exactly this ACTION_VIEW intent, so the next click succeeds and
        // its data must be the developer page.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);
        home.findViewById(R.id.more).performClick();
        assertEquals(page, next().getData());
        // Even with the store resolvable, having no network means nothing is started and the
        // connection toast is shown.
        offline();
        home.findViewById(R.id.more).performClick();
        assertNull(next());
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsBannerThroughFileProvider() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home().findViewById(R.id.share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is a chooser wrapping an ACTION_SEND whose stream is a content Uri under the
        // package name plus ".provider".
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app().getPackageName() + ".provider", uri.getAuthority());
        // Opening the Uri goes through the provider registered for that authority, so that
        // provider must serve bytes that decode as an image.
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void privacyOpensWebPageOnlyOnline() throws Exception {
        Activity home = home();
        home.findViewById(R.id.privacy).performClick();
        // Starts the intent the click queued; it must be a WebActivity whose WebView has loaded
        // the privacy_url string.
        WebActivity web = (WebActivity) AppStartTest.start(next());
        assertEquals(web.getString(R.string.privacy_url), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        offline();
        home.findViewById(R.id.privacy).performClick();
        assertNull(next());
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promoTilesShowImagesAndOpenLinks() throws Exception {
        // Two promo entries in main_splashdata, each with a real PNG path, an openLink and type
        // app; the values are committed before the screen starts.
        adPref().putString("EXTRA_DATA", "{\"main_splashdata\":[{\"image\":\"" + png("a.png") + "\",\"openLink\":\"https://a.example\",\"type\":\"app\"},"
                + "{\"image\":\"" + png("b.png") + "\",\"openLink\":\"https://b.example\",\"type\":\"app\"}]}").commit();
        Activity home = home();
        awaitImage(home.findViewById(R.id.game1));
        awaitImage(home.findViewById(R.id.game2));
        // Clicking the second tile opens the second entry's link, which ties game2 to the second
        // array entry.
        home.findViewById(R.id.game2).performClick();
        Intent open = next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://b.example", open.getDataString());
    }

    @Test
    public void missingOrBadPromoDataHidesTiles() throws Exception {
        // Three payloads, each of which must hide both tiles: one with no main_splashdata key, one
        // with an entry lacking openLink, and one with a single entry whose image and link are
        // placeholders.
        for (String data : new String[]{"{}", "{\"main_splashdata\":[{\"image\":\"x\",\"type\":\"app\"}]}",
                "{\"main_splashdata\":[{\"image\":\"x\",\"openLink\":\"o\",\"type\":\"app\"}]}"}) {
            adPref().putString("EXTRA_DATA", data).commit();
            Activity home = home();
            assertEquals(View.GONE, home.findViewById(R.id.game1).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.game2).getVisibility());
        }
    }

    @Test
    public void backOnlineOrWithPersonalAdsOpensBackScreen() throws Exception {
        home().onBackPressed();
        assertEquals(BackActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
        offline();
        // Offline but with a non-empty PERSONAL_ADS list, back starts two activities, and next()
        // returns them in start order: the FailedInterstitial one first, then BackActivity.
        adPref().putString("PERSONAL_ADS", "[{\"packageName\":\"p\",\"appName\":\"P\",\"iconUrl\":\"i\",\"description\":\"d\"}]").commit();
        home().onBackPressed();
        assertTrue(next().getComponent().getClassName().endsWith("FailedInterstitial"));
        assertEquals(BackActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backOfflineExitsOnSecondPressWithinTwoSeconds() throws Exception {
        Activity home = home();
        offline();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Advances the clock two seconds, so the next press no longer counts as a second press and
        // the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // A press right after that one falls within the window and finishes the activity without
        // starting another.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertNull(next());
    }
}
