/*
 * Tests for BackActivity, using helpers imported from MainActivityTest. The first writes two apps
 * into the PERSONAL_ADS preference, presses back on the home screen and follows the started
 * screens to BackActivity, then checks the grid and the store link of the tapped app. The other
 * two press back on BackActivity, take the exit dialog it shows, and check that No returns to
 * MainActivity while Yes opens a thank-you screen that finishes after
 * ThankyouActivity.CLOSE_DELAY.
 */
package com.sollevio.cutout.SplashExit.activity;

import static com.sollevio.cutout.SplashExit.activity.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackActivityTest {

    @Test
    public void homeBackShowsPersonalAppsAndTapOpensStorePage() throws Exception {
        // A JSON array of two apps, each with its icon URL from png(); commit writes it before the
        // screens read it.
        adPref().putString("PERSONAL_ADS", "[{\"packageName\":\"com.a\",\"appName\":\"App A\",\"iconUrl\":\"" + png("a.png")
                + "\",\"description\":\"d\"},{\"packageName\":\"com.b\",\"appName\":\"App B\",\"iconUrl\":\"" + png("b.png")
                + "\",\"description\":\"d\"}]").commit();
        AppStartTest.startFromLauncher().onBackPressed();
        // The first screen started from home's back press has a class name ending in
        // FailedInterstitial; the test then starts the following one as BackActivity.
        assertTrue(next().getComponent().getClassName().endsWith("FailedInterstitial"));
        BackActivity back = (BackActivity) AppStartTest.start(next());
        // Runs pending main-thread work, so the grid is filled before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, back.appGrid.getAdapter().getCount());
        // Child 1 is the second entry, App B.
        View cell = back.appGrid.getChildAt(1);
        assertEquals("App B", ((TextView) cell.findViewById(R.id.app_name)).getText().toString());
        awaitImage(cell.findViewById(R.id.app_icon));
        back.appGrid.performItemClick(cell, 1, 1);
        // Tapping App B opens its store page by package name.
        assertEquals("market://details?id=com.b", next().getDataString());
    }

    /**
     * Kept by exitDialog, so the tests can check that the screen finishes.
     */
    Activity back;

    Dialog exitDialog() throws Exception {
        back = AppStartTest.start(new Intent(app(), BackActivity.class));
        back.onBackPressed();
        // The dialog shown by the back press is the latest one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogNoReturnsHome() throws Exception {
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // No both closes the dialog and finishes BackActivity.
        assertTrue(back.isFinishing());
    }

    @Test
    public void exitDialogYesThanksAndClosesApp() throws Exception {
        exitDialog().findViewById(R.id.yes).performClick();
        Activity thanks = AppStartTest.start(next());
        assertEquals(thanks.getString(R.string.thank_you), ((TextView) thanks.findViewById(R.id.thankyou_text)).getText().toString());
        assertFalse(thanks.isFinishing());
        // Advances the clock by exactly CLOSE_DELAY milliseconds; the screen is still open before
        // this and finishing after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ThankyouActivity.CLOSE_DELAY));
        assertTrue(thanks.isFinishing());
    }
}
