/*
 * Robolectric tests that drive ImageEraseActivity through its drawing view, buttons and seek bars,
 * then read pixels of its work bitmap to check erasing, restoring, lasso, colour fill, soft edges,
 * zoom and export. Before each test a fresh screen opens on a 200 x 200 PNG that is grey with a
 * purple centre, and the Decode shadow makes MediaStore really decode that file so the exact
 * colours reach the activity. The touch and pinch helpers turn bitmap points into view touches
 * using the activity's current translation, zoom and offset. touch then idles the main looper, so
 * posted work has finished before the assertions run.
 */
package com.sollevio.cutout.Activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageEraseActivityTest.Decode.class)
public class ImageEraseActivityTest {
    /** Robolectric's MediaStore answers a blank bitmap; this decodes the Uri's stream as the platform does. */
    @Implements(MediaStore.Images.Media.class)
    public static class Decode {
        /**
         * Opens the Uri's stream and decodes it, and try-with-resources closes the stream
         * afterwards; an unreadable file makes openInputStream throw rather than return a bitmap.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    // Within 25 of each other in every channel, not within 10.
    static final int GREY = 0xFF646464, PURPLE = 0xFF785A7D;
    /**
     * The activity under test; setUp sets it and some tests replace it with another screen.
     */
    ImageEraseActivity a;

    /** A w x h PNG, grey with a purple middle. */
    static File picture(int w, int h) throws Exception {
        // ARGB_8888 keeps full alpha, so erased pixels read back as 0.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(GREY);
        Paint p = new Paint();
        p.setColor(PURPLE);
        // The purple rectangle spans a quarter to three quarters of each side, so on 200 x 200 it
        // covers 50..150 on both axes and rows such as y = 30 or y = 190 stay grey.
        new Canvas(b).drawRect(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f, p);
        // The name depends only on the width, so two pictures of the same width share one file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + w + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so GREY and PURPLE survive the round trip exactly.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static ImageEraseActivity open(int w, int h) throws Exception {
        // The Uri goes in as a string extra named "image", and start runs the screen through setup
        // so it is resumed before the test touches it.
        return (ImageEraseActivity) AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), ImageEraseActivity.class)
                .putExtra("image", "" + Uri.fromFile(picture(w, h))));
    }

    @Before
    public void setUp() throws Exception {
        a = open(200, 200);
    }

    /** Touches the drawing view above bitmap points: down at the first, moving through the rest, up at the last. */
    void touch(float... xy) {
        // View point = translation + bitmap point x zoom, plus a vertical offset, so a finger
        // lands exactly where the bitmap point is drawn.
        PointF t = a.currentTranslation();
        // Tool modes 3 and 4 are shifted by topOffset and every other mode by offset.
        float z = a.currentZoom(), dy = a.toolMode == 3 || a.toolMode == 4 ? a.topOffset : a.offset;
        int n = xy.length / 2;
        // Runs n + 1 events for n points, with k clamped to the last point. For two points that is
        // down at the first, a move at the second and up at the second; for one point it is down
        // and up at the same place.
        for (int i = 0; i <= n; i++) {
            int k = Math.min(i, n - 1) * 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            a.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, t.x + xy[k] * z, t.y + xy[k + 1] * z + dy, 0));
        }
        // Advances the clock by one second, so delayed main-thread messages from the stroke also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** One finger down, a second one from apart, both spread to apart to, then lifted; the steps start at first. */
    void pinch(int first, float from, float to) {
        int shift = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The pointer index 1 is shifted into the action, so the second finger goes down and comes
        // up while the first stays.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | 1 << shift, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | 1 << shift, MotionEvent.ACTION_UP};
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[2];
        // Starting at 1 skips the first down, for when a finger is already on the view.
        for (int step = first; step < 5; step++) {
            for (int i = 0; i < 2; i++) {
                pp[i] = new MotionEvent.PointerProperties();
                pp[i].id = i;
                pc[i] = new MotionEvent.PointerCoords();
                // Fingers sit at 160 ± span / 2 in raw view coordinates. With pinch(0, 100, 200)
                // they go from 110 and 210 to 60 and 260, so the gap doubles.
                pc[i].x = 160 + (i - 0.5f) * (step < 2 ? from : to);
                pc[i].y = 100;
            }
            // The lone down and the final up carry only pointer 0, and the other steps carry both.
            int n = step == 0 || step == 4 ? 1 : 2;
            a.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[step], n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    int px(int x, int y) {
        // 0 means a fully transparent pixel, which is how erased pixels read.
        return a.workBitmap.getPixel(x, y);
    }

    @Test
    public void eraseStrokesUndoAndRedoInOrderAndReset() {
        // The first stroke crosses the grey band at y = 30 and the second crosses purple at y =
        // 120, while y = 190 is left untouched.
        touch(20, 30, 180, 30);
        touch(20, 120, 180, 120);
        assertEquals(0, px(100, 30));
        assertEquals(0, px(100, 120));
        assertEquals(GREY, px(100, 190));
        a.undoButton.performClick();
        a.undoButton.performClick();
        assertEquals(GREY, px(100, 30));
        assertEquals(PURPLE, px(100, 120));
        // After both strokes are undone there is no history left, so undo is disabled.
        assertFalse(a.undoButton.isEnabled());
        // Redo brings back the last undone stroke: the first one.
        a.redoButton.performClick();
        assertEquals(0, px(100, 30));
        assertEquals(PURPLE, px(100, 120));
        // Reset brings the picture back and empties both the undo and the redo lists.
        a.resetButton.performClick();
        assertEquals(GREY, px(100, 30));
        assertTrue(a.paths.isEmpty() && a.redoPaths.isEmpty());
    }

    @Test
    public void historyKeepsTenStrokesAndBakesTheOldest() {
        for (int i = 0; i <= 10; i++) {
            // The first stroke is at y = 20 and the next ten are at y = 150, which makes eleven
            // strokes against a ten-entry history.
            touch(20, i == 0 ? 20 : 150, 180, i == 0 ? 20 : 150);
        }
        assertEquals(10, a.paths.size());
        // The oldest stroke has been merged into editBitmap while the newer ones have not, so y =
        // 20 is clear there and y = 140 is still purple.
        assertEquals(0, a.editBitmap.getPixel(100, 20));
        assertEquals(PURPLE, a.editBitmap.getPixel(100, 140));
        for (int i = 0; i < 10; i++) {
            a.undoButton.performClick();
        }
        assertFalse(a.undoButton.isEnabled());
        // Undoing all ten kept strokes can't bring back the merged one, so y = 20 stays erased.
        assertEquals(0, px(100, 20));
        assertEquals(PURPLE, px(100, 140));
    }

    @Test
    public void restoreBrushBringsPixelsBackOverGreenOverlay() {
        touch(20, 100, 180, 100);
        a.restoreButton.performClick();
        assertEquals(2, a.toolMode);
        // At x = 175 the stroke erased grey; in restore mode that pixel shows as an opaque
        // green-tinted overlay instead of transparency.
        int tinted = px(175, 100);
        assertEquals(255, Color.alpha(tinted));
        assertTrue(Color.green(tinted) > 150 && Color.red(tinted) < 100);
        touch(20, 100, 90, 100);
        // The restore stroke from x 20 to 90 brings back the original purple under it.
        assertEquals(PURPLE, px(60, 100));
        a.eraseButton.performClick();
        assertEquals(1, a.toolMode);
        assertEquals(PURPLE, px(60, 100));
        // Back in erase mode the overlay is gone, and the spot the restore stroke didn't reach is
        // transparent again.
        assertEquals(0, px(175, 100));
    }

    @Test
    public void lassoKeepsOnlyTheInside() {
        a.lassoButton.performClick();
        // A closed square from 40 to 160 erases everything outside it, including the grey at (20,
        // 100), and keeps the purple inside.
        touch(40, 40, 160, 40, 160, 160, 40, 160, 40, 40);
        assertEquals(0, px(10, 10));
        assertEquals(0, px(20, 100));
        assertEquals(PURPLE, px(100, 100));
        // The test expects the first history entry to record tool type 7.
        assertEquals(7, (int) a.toolTypes.get(0));
    }

    @Test
    public void lassoCutShortByASecondFingerLeavesNothingInTheNext() {
        a.lassoButton.performClick();
        PointF t = a.currentTranslation();
        float z = a.currentZoom();
        int[][] steps = {{MotionEvent.ACTION_DOWN, 20, 20}, {MotionEvent.ACTION_MOVE, 80, 20}, {MotionEvent.ACTION_MOVE, 80, 80}};
        for (int[] e : steps) {
            // Down and two moves without an up, so the lasso is left open when the second finger
            // arrives.
            a.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], t.x + e[1] * z, t.y + e[2] * z + a.offset, 0));
        }
        // Starts at the second finger's down with the same gap before and after, so the zoom
        // doesn't change.
        pinch(1, 100, 100);
        touch(100, 100, 180, 100, 180, 180, 100, 180, 100, 100);
        // (70, 30) lies outside the second square, so it is erased; the check is that points from
        // the broken lasso don't join the new one.
        assertEquals(0, px(70, 30));
        assertEquals(PURPLE, px(140, 140));
    }

    @Test
    public void autoFillsTheTouchedColourWithinThresholdAndRedoesOnChange() {
        a.targetAreaButton.performClick();
        assertEquals(View.VISIBLE, a.thresholdContainer.getVisibility());
        // With the default threshold a tap on grey also clears the purple centre, since the two
        // colours are within 25 of each other in every channel.
        touch(30, 100);
        assertEquals(0, px(30, 100));
        assertEquals(0, px(100, 100));
        a.thresholdSeekBar.setProgress(10);
        // The new threshold only takes effect when the listener's stop-tracking call runs, so the
        // test calls it by hand.
        shadowOf(a.thresholdSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.thresholdSeekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, px(30, 100));
        assertEquals(PURPLE, px(100, 100));
        // Changing the threshold redoes the same fill in place, so the history still holds one
        // entry.
        assertEquals(1, a.paths.size());
    }

    @Test
    public void tapColourWidensToTheTappedColourOnToleranceChange() {
        // Setting mode 3 directly selects tap-colour without a button, and touch then uses
        // topOffset.
        a.toolMode = 3;
        a.thresholdSeekBar.setProgress(10);
        shadowOf(a.thresholdSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.thresholdSeekBar);
        touch(30, 100);
        // At tolerance 10 the tap on grey clears grey elsewhere, such as (30, 190), but purple
        // differs by more than 10 and stays.
        assertEquals(0, px(30, 190));
        assertEquals(PURPLE, px(100, 100));
        a.thresholdSeekBar.setProgress(25);
        shadowOf(a.thresholdSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.thresholdSeekBar);
        // Raising the tolerance to 25 widens the same tap to cover purple.
        assertEquals(0, px(100, 100));
    }

    @Test
    public void softEdgeBlursTheStrokeEdgeUntilToggledOff() {
        touch(20, 40, 180, 40);
        // half is the stroke's radius in bitmap pixels; the rows checked lie 3 pixels inside each
        // stroke's edge.
        int half = a.scaledBrushSize / 2;
        a.softEdgeButton.performClick();
        assertFalse(a.softEdgeOn);
        // Turning soft edge off dims the button to 0.55 alpha.
        assertEquals(0.55f, a.softEdgeButton.getAlpha(), 0.001f);
        touch(20, 150, 180, 150);
        int soft = Color.alpha(px(100, 40 + half - 3)), hard = Color.alpha(px(100, 150 + half - 3));
        // The soft stroke leaves a partly transparent edge (alpha above 50) where the hard stroke
        // has cleared the pixel almost fully (alpha below 10).
        assertTrue(soft > 50 && hard < 10);
    }

    @Test
    public void zoomModePansAndPinchesWithoutDrawingAndFitResets() {
        PointF t0 = a.currentTranslation();
        float z0 = a.currentZoom();
        Bitmap before = a.workBitmap.copy(a.workBitmap.getConfig(), false);
        a.zoomButton.performClick();
        // A drag of (20, 10) bitmap units moves the view by 20·z0 and 10·z0, since touch scales by
        // the zoom and the vertical offset cancels out.
        touch(100, 100, 120, 110);
        assertEquals(t0.x + 20 * z0, a.currentTranslation().x, 0.5f);
        assertEquals(t0.y + 10 * z0, a.currentTranslation().y, 0.5f);
        pinch(0, 100, 200);
        assertEquals(2 * z0, a.currentZoom(), 0.01f);
        // Neither the pan nor the pinch changed any pixel.
        assertTrue(before.sameAs(a.workBitmap));
        a.fitButton.performClick();
        // Fit restores the starting zoom and translation and also leaves zoom mode for tool mode
        // 0.
        assertEquals(0, a.toolMode);
        assertEquals(z0, a.currentZoom(), 0.001f);
        assertEquals(t0, a.currentTranslation());
    }

    @Test
    public void slidersMoveTheBrushRingAndButtonsSwitchTheBackground() {
        a.widthSeekBar.setProgress(100);
        assertEquals(60f, a.brushView.ringRadius, 0f);
        float y = a.brushView.centerY;
        a.offsetSeekBar.setProgress(300);
        assertEquals(300f, a.brushView.ringOffsetY, 0f);
        // The ring's centre moves by 50 for an offset of 300.
        assertEquals(y + 50, a.brushView.centerY, 0f);
        a.bgButton.performClick();
        assertEquals(View.VISIBLE, a.bgButtonsContainer.getVisibility());
        View[] buttons = {a.blackButton, a.whiteButton, a.transButton};
        int[] patterns = {R.drawable.black_pattern, R.drawable.white_pattern, R.drawable.pattern};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            // Drawables loaded from one resource share a ConstantState, so assertSame shows which
            // pattern is the background.
            assertSame(a.getDrawable(patterns[i]).getConstantState(), a.imageContainer.getBackground().getConstantState());
        }
    }

    @Test
    public void applyOpensEditorWithFullSizeCutOut() throws Exception {
        // AsyncTask work runs inline on the calling thread, so the export finishes within the
        // click and the idle that follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 200 x 200 fits the screen as it is; 640 x 400 is shown at half size and cut at full size.
        for (int w : new int[]{200, 640}) {
            a = open(w, w == 200 ? 200 : 400);
            // f is the shrink factor (integer division): 1 for 200 wide, and 2 for 640 wide if the
            // work bitmap is 320.
            int ww = a.workBitmap.getWidth(), f = w / ww;
            assertEquals(w == 640, a.isScaled);
            // A horizontal stroke at work-bitmap row 100, running 20 pixels in from each side.
            touch(20, 100, ww - 20, 100);
            a.shareButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            // The editor must be started for a result with request code 888.
            assertEquals(888, next.requestCode);
            ImageEditActivity edit = (ImageEditActivity) AppStartTest.start(next.intent);
            Bitmap shown = ((BitmapDrawable) edit.previewImage.getDrawable()).getBitmap();
            assertEquals(w, shown.getWidth());
            // The full-size image is cleared at the scaled stroke position: (100, 100) for 200
            // wide, (320, 200) for 640 wide. The row 190·f below it is still grey.
            assertEquals(0, shown.getPixel(ww / 2 * f, 100 * f));
            assertEquals(GREY, shown.getPixel(ww / 2 * f, 190 * f));
        }
    }

    @Test
    public void unreadableImageClosesTheScreenAndApplyWithoutItOpensNothing() throws Exception {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        a = (ImageEraseActivity) AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), ImageEraseActivity.class)
                .putExtra("image", "" + Uri.fromFile(gone)));
        // A file that doesn't exist makes the screen finish at once and show the toast.
        assertTrue(a.isFinishing());
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        // A scaled-down picture that is deleted while the screen is stopped can't be cut at full size.
        File picture = picture(640, 400);
        ActivityController<ImageEraseActivity> screen = Robolectric.buildActivity(ImageEraseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageEraseActivity.class).putExtra("image", "" + Uri.fromFile(picture))).setup();
        a = screen.get();
        // The file is deleted only while the screen is stopped, so it opens normally and then
        // comes back without its source.
        screen.pause().stop();
        assertTrue(picture.delete());
        screen.restart().start().resume();
        for (View tool : new View[]{a.restoreButton, a.eraseButton}) {
            tool.performClick();
            // Clears earlier toasts, so the check below sees only the toast from this Apply.
            ShadowToast.reset();
            a.shareButton.performClick();
            assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        }
        // No Apply in either tool mode started the editor.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
