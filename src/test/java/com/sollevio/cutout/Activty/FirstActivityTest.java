/*
 * Robolectric tests of FirstActivity's route from picking a photo to the eraser. The class-level
 * Config installs ImageEraseActivityTest.Decode as a shadow for every test here. The first test
 * walks the real chain: launcher, MainActivity's start button, FirstActivity, the pick result, the
 * crop activity run for real, and finally ImageEraseActivity. The second test calls
 * onActivityResult directly with the codes 11 for pick and 69 for crop, and checks cancel, crop
 * error, back and "my creation".
 */
package com.sollevio.cutout.Activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.R;
import com.sollevio.cutout.SplashExit.activity.MainActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageEraseActivityTest.Decode.class)
public class FirstActivityTest {

    /**
     * Throws a NullPointerException when nothing was started, so it is used only where a start is
     * expected.
     */
    static String next(ShadowActivity s) {
        return s.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherPickAndCropOpenTheEraserWithTheCroppedPicture() throws Exception {
        // The read permission is granted before anything starts, because this test expects the
        // start button to reach the pick intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity main = AppStartTest.startFromLauncher();
        main.findViewById(R.id.start).performClick();
        FirstActivity first = (FirstActivity) AppStartTest.start(shadowOf(main).getNextStartedActivity());
        ShadowActivity s = shadowOf(first);
        first.start.performClick();
        Intent pick = s.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // This hands the picker's answer back: a file URI of a 120×80 picture written by
        // ImageEraseActivityTest.picture.
        s.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ImageEraseActivityTest.picture(120, 80))));
        ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
        // 69 is the request code of the crop. The second test passes the same number to
        // onActivityResult for crop results.
        assertEquals(69, crop.requestCode);
        Activity cropper = AppStartTest.start(crop.intent);
        // The crop activity really runs, and its own result code and intent are fed back, so the
        // eraser receives the library's actual output.
        s.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Intent erase = s.getNextStartedActivity();
        // The eraser gets the crop output as a string extra named "image", holding the file URI of
        // crop.jpg in the cache directory.
        assertEquals(Uri.fromFile(new File(first.getCacheDir(), "crop.jpg")).toString(), erase.getStringExtra("image"));
        ImageEraseActivity eraser = (ImageEraseActivity) AppStartTest.start(erase);
        // The JPEG keeps the colours near: grey at the corner, purple in the middle.
        int corner = eraser.workBitmap.getPixel(5, 5), middle = eraser.workBitmap.getPixel(60, 40);
        // A width of 120 shows that the crop kept the picture's full width.
        assertEquals(120, eraser.workBitmap.getWidth());
        // A tolerance of 4 absorbs the rounding that JPEG compression adds to each channel.
        assertEquals(0x64, Color.red(corner), 4);
        assertEquals(0x7D, Color.blue(middle), 4);
    }

    @Test
    public void failedCropSaysWhyCancelledCropReturnsHomeAndBackAndMyCreationOpenTheirScreens() throws Exception {
        FirstActivity first = (FirstActivity) AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class));
        ShadowActivity s = shadowOf(first);
        // A cancelled pick with null data starts nothing.
        first.onActivityResult(11, Activity.RESULT_CANCELED, null);
        assertNull(s.getNextStartedActivity());
        // A picture that can't be read makes the crop screen answer 96 with its error.
        first.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(first.getCacheDir(), "gone.png"))));
        Activity cropper = AppStartTest.start(s.getNextStartedActivity());
        assertEquals(UCropActivity.RESULT_ERROR, shadowOf(cropper).getResultCode());
        // The Throwable that the crop library stores under its error extra is shown through its
        // message as a toast, and nothing further starts.
        first.onActivityResult(69, UCropActivity.RESULT_ERROR, shadowOf(cropper).getResultIntent());
        Throwable error = (Throwable) shadowOf(cropper).getResultIntent().getSerializableExtra("com.yalantis.ucrop.Error");
        assertEquals(error.getMessage(), ShadowToast.getTextOfLatestToast());
        assertNull(s.getNextStartedActivity());
        // A cancelled crop sends the user back to MainActivity.
        first.onActivityResult(69, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), next(s));
        first.onBackPressed();
        Intent home = s.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of true means a missing extra would fail this check, so the extra must be
        // present and set to false.
        assertFalse(home.getBooleanExtra("fbshow", true));
        first.mycreation.performClick();
        assertEquals(ActMyCreation.class.getName(), next(s));
    }
}
