/*
 * Tests of the editor's save button. Each test plants a 40×40 cut-out in
 * ImageEraseActivity.resultBitmap and then builds the editor. Saving is expected to trim the
 * transparent margins from the frame, write a JPEG with a timestamped name into Pictures/cutout,
 * put the path and the bitmap into ImageHolder, and open the share screen. A plain file named
 * "cutout" blocks the folder, which makes the write fail.
 */
package com.sollevio.cutout.Activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shared.ImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivitySaveTest {

    /** Opens the editor as the erase screen's apply does, on a square cut-out of 40 px whose middle square of side inner is red. */
    private static ImageEditActivity editor(int inner) {
        // For inner 20, from is (40 - 20) / 2 = 10, so pixels 10 to 29 on both axes are red. Inner
        // 40 fills the whole bitmap, and inner 0 paints nothing.
        Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        int from = (40 - inner) / 2;
        // Every pixel starts fully transparent, which is the part that trimming should remove.
        cut.eraseColor(0);
        for (int x = from; x < from + inner; x++) {
            for (int y = from; y < from + inner; y++) {
                cut.setPixel(x, y, Color.RED);
            }
        }
        // Set before the build, because the editor takes its source bitmap from this field when it
        // starts.
        ImageEraseActivity.resultBitmap = cut;
        return Robolectric.buildActivity(ImageEditActivity.class).setup().get();
    }

    @Test
    public void saveWritesTheTrimmedFrameAsJpegUnderPicturesCutoutAndOpensShare() {
        ImageEditActivity editor = editor(20);
        // The square cut-out, fitted into the frame, spans side × side, where side is the smaller
        // of the frame's two dimensions.
        int side = Math.min(editor.mainFrame.getWidth(), editor.mainFrame.getHeight());
        editor.saveButton.performClick();

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cutout").listFiles();
        // Exactly one file is expected: the one this save wrote.
        assertEquals(1, saved.length);
        // The name is 8 digits, an underscore and 6 digits, followed by .jpg. The name is also
        // passed as the failure message.
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{8}_\\d{6}\\.jpg"));
        assertEquals(saved[0].getAbsolutePath(), ImageHolder.path);
        Bitmap jpeg = BitmapFactory.decodeFile(ImageHolder.path);
        // The red middle half of the fitted cut-out is all that is left (with the half pixel
        // the scaling blends in on each side).
        assertEquals(side / 2, jpeg.getWidth(), side / 40 + 1);
        assertEquals(jpeg.getWidth(), jpeg.getHeight());
        // The sample point lies side/20 in, which is two source pixels inside the red edge and
        // past the blended border.
        int corner = jpeg.getPixel(side / 20, side / 20);
        assertTrue(Color.red(corner) > 200 && Color.green(corner) < 50);
        assertEquals(jpeg.getWidth(), ImageHolder.bitmap.getWidth());
        assertEquals(ActShareImage.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNoShare() throws Exception {
        File cutout = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cutout");
        cutout.getParentFile().mkdirs();
        // The assertion also proves the name was free. From here on the directory cannot be
        // created, so the write fails.
        assertTrue(cutout.createNewFile());
        ImageEditActivity editor = editor(20);
        editor.saveButton.performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void trimKeepsContentAtTheEdgesAndAFullyTransparentFrameWhole() {
        ImageEditActivity editor = editor(40);
        int width = editor.mainFrame.getWidth(), height = editor.mainFrame.getHeight();
        editor.saveButton.performClick();
        // The opaque cut-out, fitted, touches two opposite edges of the frame: none of it is cut.
        assertEquals(Math.min(width, height), ImageHolder.bitmap.getWidth());
        assertEquals(Math.min(width, height), ImageHolder.bitmap.getHeight());

        // The frame size read from the first editor is reused here. With no opaque pixel at all,
        // trimming keeps the whole frame instead of producing an empty bitmap.
        editor = editor(0);
        editor.saveButton.performClick();
        assertEquals(width, ImageHolder.bitmap.getWidth());
        assertEquals(height, ImageHolder.bitmap.getHeight());
    }
}
