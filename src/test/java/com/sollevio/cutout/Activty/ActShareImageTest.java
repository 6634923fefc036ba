/*
 * Robolectric tests for the share screen. The setup plants the state that an editor save leaves
 * behind, namely a 50×30 one-colour bitmap in ImageHolder and its JPEG under the public
 * Pictures/cutout folder, and then builds the activity. Each test clicks a view by id and reads
 * the intent that click started from the activity's shadow queue. The tests that call strict()
 * make any intent that nothing answers throw, so the absent-app toasts also prove that the screen
 * started nothing.
 */
package com.sollevio.cutout.Activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.sollevio.cutout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shared.ImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActShareImageTest {
    /**
     * Rebuilt by saved() before every test, so each test sees a screen made from fresh ImageHolder
     * state.
     */
    ActShareImage share;

    /** What the editor's save leaves behind: the bitmap and its JPEG under Pictures/cutout. */
    @Before
    public void saved() throws Exception {
        // ImageHolder is filled before the activity is built, because the first test expects the
        // screen to show this exact Bitmap instance.
        ImageHolder.bitmap = Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888);
        ImageHolder.bitmap.eraseColor(0xff3366cc);
        // The name has the digits_digits.jpg shape that the editor's save test checks for its own
        // output.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cutout/20240102_030405.jpg");
        // Robolectric's external storage starts without Pictures/cutout, and without mkdirs the
        // FileOutputStream below would throw FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            ImageHolder.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ImageHolder.path = file.getAbsolutePath();
        share = Robolectric.buildActivity(ActShareImage.class).setup().get();
    }

    /** Starting an intent nothing answers throws, as on a device. */
    private void strict() {
        // With checkActivities(true), startActivity throws when no registered ResolveInfo matches
        // the intent. Only the tests that call this method turn it on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * Returns the intent the click started, or null when none was started. Each call takes one
     * entry off the shadow's queue of started intents.
     */
    private Intent click(int id) {
        share.findViewById(id).performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    @Test
    public void showsTheImageUnderItsBlurredHeader() {
        assertSame(ImageHolder.bitmap, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shareimageview)).getDrawable()).getBitmap());
        // 20×12 is the 50×30 source scaled by 0.4 on both axes, so the header is a reduced copy of
        // the image and not the image itself.
        Bitmap header = ((BitmapDrawable) share.top.getBackground()).getBitmap();
        assertEquals(20, header.getWidth());
        assertEquals(12, header.getHeight());
    }

    @Test
    public void anInstalledAppGetsTheImageThroughTheProvider() throws Exception {
        strict();
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Send";
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.whatsapp"), whatsapp);

        Intent sent = click(R.id.iv_whatsapp);
        assertEquals("com.whatsapp", sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI rather than a file URI, and reading it through the resolver
        // must give back the saved JPEG byte for byte.
        assertEquals("content", uri.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(ImageHolder.path).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void anAbsentAppIsNamedInAToast() {
        strict();
        // No app is registered, so the click starts nothing and returns null. The toast names the
        // app that is missing.
        assertNull(click(R.id.iv_facebook));
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        // The results of these clicks are ignored. Only the toast text is checked.
        click(R.id.iv_whatsapp);
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        click(R.id.iv_instagram);
        assertEquals("Instagram doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOpensTheChooserHomeOpensFirstScreenBackCloses() {
        Intent chooser = click(R.id.iv_Share_More);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the ending is compared, so any scheme or prefix may come before the path in the
        // wrapped stream URI.
        assertTrue(inner.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(ImageHolder.path));
        assertEquals(FirstActivity.class.getName(), click(R.id.home).getComponent().getClassName());
        share.findViewById(R.id.ic_back).performClick();
        // The back view ends the activity through finish(), which isFinishing() reports.
        assertTrue(share.isFinishing());
    }
}
