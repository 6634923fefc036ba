/*
 * Robolectric tests of the FailedInterstitial screen, which shows a house ad built from JSON kept
 * in the ad_pref shared preferences. AdManager.failedAdIndex picks one of six layouts, 1 to 6, and
 * each screen that opens moves the index on to the next one, wrapping from 6 back to 1. The
 * helpers write the stored data, open the screen at a chosen index and advance the main looper so
 * that timers and image-loader callbacks run. The tests cover the layouts, the close lock and
 * countdown, the link and store buttons, bad data and images that fail to load.
 */
package com.pesonal.adsdk.FailedAd.Interstitial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pesonal.adsdk.AppOpenManager;
import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.R;
import com.sollevio.cutout.SplashExit.activity.BackActivity;

import ads.AdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FailedInterstitialTest {
    /**
     * Every stored ad's openLink; the link buttons must start a view intent with exactly this
     * data.
     */
    static final String LINK = "https://ads.example/play";
    /**
     * One entry per layout of the stored failedInterstitial object. As the rotation test shows,
     * index 1 reads the first key, 3 the second, 4 the third and 6 the fourth.
     */
    static final String[] KEYS = {"qurekaWithBanner", "predchampFullInterstitial", "predchampWithBanner", "qurekaFullInterstitial"};
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Path of a real 8x8 PNG in the cache directory, used as the image URL so that image loads
     * succeed.
     */
    String img;

    @Before
    public void setUp() throws Exception {
        File file = new File(app.getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        img = file.getPath();
        // AdManager keeps its state in static fields, so the instance is cleared, the index is
        // reset to the first layout and the activity names are emptied. This stops one test's
        // screens from steering the next test.
        AdManager.instance = null;
        AdManager.failedAdIndex = 1;
        AppOpenManager.activityNames.clear();
    }

    /** Stores house ads whose image URLs are src, one entry per layout, each titled by its key; drop removes a field. */
    void store(String src, String drop) throws Exception {
        // Keyed by layout key, and each ad's title is its own key, so a test can tell which entry
        // a layout showed.
        JSONObject entries = new JSONObject();
        for (String key : KEYS) {
            JSONObject ad = new JSONObject().put("title", key).put("subtitle", "Sub").put("banners", src).put("openLink", LINK)
                    .put("type", "web").put("logo", src).put("description", "Desc").put("callToAction", "Play");
            // drop names a field to leave out; a name that matches no field leaves the ad whole.
            ad.remove(drop);
            entries.put(key, ad);
        }
        // commit writes the preferences synchronously. The personal-ad list goes under
        // AdManager.PERSONAL_ADS and holds one app whose description is Personal.
        app.getSharedPreferences("ad_pref", 0).edit().putString("EXTRA_DATA", new JSONObject().put("failedInterstitial", entries).toString())
                .putString(AdManager.PERSONAL_ADS, new JSONArray().put(new JSONObject().put("packageName", "com.example.app")
                        .put("appName", "App").put("iconUrl", src).put("description", "Personal")).toString()).commit();
    }

    FailedInterstitial open(int index) {
        // Sets the layout before building, then setup runs the activity through create, start and
        // resume, so its creation uses that index.
        AdManager.failedAdIndex = index;
        return Robolectric.buildActivity(FailedInterstitial.class).setup().get();
    }

    static void idleFor(long ms) {
        // Advances the paused main looper's clock and runs each task posted with a delay up to ms,
        // so countdowns and close locks can be stepped through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the image loader's background thread deliver. */
    static void await(BooleanSupplier done) throws Exception {
        // Polls up to 500 times at 10 ms each, about 5 s in all. The loader delivers from another
        // thread, so each pass sleeps and then drains the main looper of posted callbacks.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if done never became true within the wait.
        assertTrue(done.getAsBoolean());
    }

    static String text(Activity a, int id) {
        // Assumes that id names a TextView; the cast throws otherwise.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeBackShowsPersonalAdWhoseCloseWorksAfterTheLock() throws Exception {
        // Stores the ads, then removes EXTRA_DATA, so only the personal-ad list remains.
        store(img, "");
        app.getSharedPreferences("ad_pref", 0).edit().remove("EXTRA_DATA").commit();
        // Index 2 is the personal-ad layout, which relies on the personal list alone.
        AdManager.failedAdIndex = 2;
        Activity main = AppStartTest.startFromLauncher();
        // Back on the home screen starts two activities, the ad first and then BackActivity, and
        // they are read in that order below.
        main.onBackPressed();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Launches the captured ad intent as a real activity.
        FailedInterstitial screen = (FailedInterstitial) AppStartTest.start(ad);
        assertTrue(screen.findViewById(R.id.llPersonalAd).isShown());
        assertEquals("Personal", text(screen, R.id.adPersonalDescription));
        // Showing the screen moved the index from 2 to 3.
        assertEquals(3, AdManager.failedAdIndex);
        // While the screen is up, AdManager marks an ad as showing and holds a pending callback.
        assertTrue(AdManager.adShowing && AdManager.instance.pendingCallback != null);
        // A click right after opening does not close the screen, because the close lock still
        // holds.
        screen.findViewById(R.id.adPersonalCloseBtn).performClick();
        assertFalse(screen.isFinishing());
        // After 3 s the lock has lifted, so the second click finishes the screen, clears adShowing
        // and drops the pending callback.
        idleFor(3000);
        screen.findViewById(R.id.adPersonalCloseBtn).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(AdManager.adShowing);
        assertNull(AdManager.instance.pendingCallback);
    }

    @Test
    public void eachIndexShowsItsLayoutFromItsDataAndRotates() throws Exception {
        store(img, "");
        // The container and text view to check for each index, 1 to 6. Indices 2 and 5 are
        // personal layouts and show the personal description; the others show a stored ad's title.
        int[] boxes = {R.id.llGameQurekaWithBanner, R.id.llPersonalAd, R.id.llQurekaWithInterstitial, R.id.llGameQurekaWithBanner,
                R.id.llPersonalAdCenter, R.id.llQurekaWithInterstitial};
        int[] texts = {R.id.adTitleadQurekaTitle, R.id.adPersonalDescription, R.id.adTitleFullScreen, R.id.adTitleadQurekaTitle,
                R.id.adPersonalDescriptionCenter, R.id.adTitleFullScreen};
        String[] want = {KEYS[0], "Personal", KEYS[1], KEYS[2], "Personal", KEYS[3]};
        // Each pass builds a fresh screen without setting the index, so the index must advance
        // from 1 to 6 by itself.
        for (int i = 0; i < 6; i++) {
            assertEquals(i + 1, AdManager.failedAdIndex);
            FailedInterstitial screen = Robolectric.buildActivity(FailedInterstitial.class).setup().get();
            assertFalse(screen.isFinishing());
            assertTrue(screen.findViewById(boxes[i]).isShown());
            assertEquals(want[i], text(screen, texts[i]));
        }
        // After index 6 the index wraps back to 1.
        assertEquals(1, AdManager.failedAdIndex);
        // Six screens were opened but the list has a single entry, so the name is recorded once
        // rather than once per opening.
        assertEquals(Collections.singletonList("FailedInterstitial"), AppOpenManager.activityNames);
    }

    @Test
    public void missingOrBadDataClosesTheScreenAndRunsTheCallback() throws Exception {
        int[] ran = {0};
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // With nothing stored, showInterstitial runs the callback at once and starts no activity.
        AdManager.getInstance(main).showInterstitial(main, () -> ran[0]++);
        assertEquals(1, ran[0]);
        assertNull(shadowOf(main).getNextStartedActivity());
        // With no data, every index finishes straight away.
        for (int i = 1; i <= 6; i++) {
            assertTrue(open(i).isFinishing());
        }
        // Stored text that is not JSON also makes the screen finish.
        app.getSharedPreferences("ad_pref", 0).edit().putString("EXTRA_DATA", "x").commit();
        assertTrue(open(1).isFinishing());
        // Every ad now lacks callToAction. Layouts 1, 3, 4 and 6 read the stored ads and finish; 2
        // and 5 use only the personal list and are not checked here.
        store(img, "callToAction");
        AdManager.getInstance(main).showInterstitial(main, () -> ran[0]++);
        for (int i : new int[]{1, 3, 4, 6}) {
            assertTrue(open(i).isFinishing());
        }
        // Across this second call and the four finishing screens, the callback ran exactly once
        // more.
        assertEquals(2, ran[0]);
        // An image value of a lone comma also makes layout 4 finish.
        store(",", "");
        assertTrue(open(4).isFinishing());
    }

    /** Index 1 runs the timer written in FailedInterstitial, index 4 CloseButtonTimer; neither starts a long animation. */
    @Test
    public void countdownShowsThreeTwoOneThenCloseButtonCloses() throws Exception {
        store(img, "");
        // Layouts 1 and 4 both count down from 3.
        for (int i : new int[]{1, 4}) {
            FailedInterstitial screen = open(i);
            View close = screen.findViewById(R.id.ivClose);
            for (String shown : new String[]{"3", "2", "1"}) {
                assertEquals(shown, text(screen, R.id.tvTimer));
                assertEquals(View.GONE, close.getVisibility());
                // At each step, neither the hidden close button nor back closes the screen.
                close.performClick();
                screen.onBackPressed();
                assertFalse(screen.isFinishing());
                // One second per step, so the three steps take 3 s in all.
                idleFor(1000);
            }
            // Once the count ends, the timer text is gone and the close button shows and closes
            // the screen.
            assertEquals(View.GONE, screen.findViewById(R.id.tvTimer).getVisibility());
            assertTrue(close.isShown());
            close.performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** Its setup runs the 2 s slide-in; the close lock holds until 4 s, the texts fade in after 2.2 s. */
    @Test
    public void centrePersonalAdLocksCloseForFourSeconds() throws Exception {
        store(img, "");
        // Layout 5, the centred personal ad.
        FailedInterstitial screen = open(5);
        View description = screen.findViewById(R.id.adPersonalDescriptionCenter);
        assertEquals(View.GONE, screen.findViewById(R.id.ivClose).getVisibility());
        assertFalse(description.isShown());
        // Its own close button and back both do nothing at first.
        screen.findViewById(R.id.adPersonalCloseBtnCenter).performClick();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // After 2 s of looper time, the description is showing and the close button finishes the
        // screen.
        idleFor(2000);
        assertTrue(description.isShown());
        screen.findViewById(R.id.adPersonalCloseBtnCenter).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adButtonsOpenTheLinkAndClose() throws Exception {
        store(img, "");
        // Pairs of layout index and view to click; layouts 1 and 4 share view ids, and every
        // listed view must open the stored link.
        int[][] clicks = {{1, R.id.adInstallBtn0Qureka}, {1, R.id.adInstallBtnQureka}, {1, R.id.ivLogo}, {1, R.id.adBannerQureka},
                {3, R.id.adPlayGameFullScreen}, {3, R.id.ivLogoFullScreen}, {3, R.id.ivFullImage},
                {4, R.id.adInstallBtnQureka}, {4, R.id.adBannerQureka}, {4, R.id.ivLogo}};
        for (int[] click : clicks) {
            FailedInterstitial screen = open(click[0]);
            View button = screen.findViewById(click[1]);
            // Waits until a click listener has been set, polling the main looper as await does.
            await(button::hasOnClickListeners);
            button.performClick();
            Intent link = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(LINK, link.getDataString());
            // Opening the link also finishes the screen and clears adShowing.
            assertTrue(screen.isFinishing());
            assertFalse(AdManager.adShowing);
        }
    }

    @Test
    public void personalAdInstallAndIconOpenTheStorePage() throws Exception {
        store(img, "");
        // The install buttons and icons of layouts 2 and 5.
        int[][] clicks = {{2, R.id.adPersonalInstallBtn}, {2, R.id.Personalad_app_icon}, {5, R.id.adPersonalInstallBtnCenter},
                {5, R.id.cvPersonalImageIconCenter}};
        for (int[] click : clicks) {
            FailedInterstitial screen = open(click[0]);
            View button = screen.findViewById(click[1]);
            await(button::hasOnClickListeners);
            button.performClick();
            // The store page URL carries the packageName of the stored personal app.
            assertEquals("https://play.google.com/store/apps/details?id=com.example.app&hl=en",
                    shadowOf(screen).getNextStartedActivity().getDataString());
            assertTrue(screen.isFinishing());
        }
        // After this, a started activity that nothing can handle fails, so the store page cannot
        // open.
        shadowOf(app).checkActivities(true);
        FailedInterstitial screen = open(2);
        screen.findViewById(R.id.adPersonalInstallBtn).performClick();
        // The screen then shows a toast and stays open.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void imagesThatFailToLoadAreHidden() throws Exception {
        // Points every image at a file that does not exist, so every load fails.
        store(new File(app.getCacheDir(), "none.png").getPath(), "");
        FailedInterstitial screen = open(1);
        // A failed image is set to GONE.
        await(() -> screen.findViewById(R.id.ivLogo).getVisibility() == View.GONE);
        FailedInterstitial centre = open(5);
        await(() -> centre.findViewById(R.id.cvPersonalImageIconCenter).getVisibility() == View.GONE);
        // The centre description's size in sp, its pixel size divided by scaledDensity, is 35
        // here.
        assertEquals(35, ((TextView) centre.findViewById(R.id.adPersonalDescriptionCenter)).getTextSize()
                / centre.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }
}
