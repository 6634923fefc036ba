/*
 * Robolectric tests of the editor's tool panels: the background strip, the adjust sliders, effect
 * buttons, the sticker grid, sticker gestures and the exit ad. open() plants a 40×30 one-colour
 * cut-out and starts the editor directly. fromLauncher() walks the whole app flow instead, and
 * ImageEditTextTest reuses it. The helpers build multi-pointer touch events, read back shown
 * bitmaps and colour matrices, and map a sticker's drawable corners through its matrix, so
 * gestures can be checked as numbers.
 */
package com.sollevio.cutout.Activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pesonal.adsdk.FailedAd.Interstitial.FailedInterstitial;
import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.FilterType;
import app.adapter.StickerImageView;
import colorfilter.ColorFilterFactory;
import filters.ResourceHelper;
import imaging.ImageHelper;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivityTest {

    private static Bitmap cutOut() {
        // A fully opaque colour is used, so no pixel counts as transparent. The same bitmap serves
        // as the planted result and as the photo in fromLauncher.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF804020);
        return b;
    }

    private static ImageEditActivity open() throws Exception {
        ImageEraseActivity.resultBitmap = cutOut();
        return (ImageEditActivity) AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class));
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due while the fake clock advances by 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Dispatches a touch with one pointer per x,y pair; action may carry a pointer index. */
    private static void touch(View v, int action, float... xy) {
        // Each x,y pair becomes one pointer, and an odd trailing value is dropped.
        int n = xy.length / 2;
        int[] ids = new int[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            // Pointer ids equal their indexes, so index 1 encoded in ACTION_POINTER_DOWN or
            // ACTION_POINTER_UP names the second pair.
            ids[i] = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
            pc[i].pressure = pc[i].size = 1;
        }
        // Down time and event time are both 0, precision is 1, and the source is a touchscreen.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, pc, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /**
     * Throws a ClassCastException unless the filter is a ColorMatrixColorFilter. Returns the 20
     * floats of the 4×5 matrix, row by row.
     */
    private static float[] matrix(ColorFilter f) {
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) f).getColorMatrix(m);
        return m.getArray();
    }

    /** Drawable corners of a sticker on screen: x0,y0 (top left), x1,y1 (top right). */
    private static float[] corners(StickerImageView s) {
        float w = s.getDrawable().getIntrinsicWidth();
        float[] p = {0, 0, w, 0};
        // The drawable's top edge is mapped into view coordinates. Its x and y spans reveal the
        // translation, the scale and the rotation.
        s.matrix.mapPoints(p);
        return p;
    }

    /** Edit mode shows a frame: its left edge paints just outside the image. */
    private static boolean framed(StickerImageView s) {
        Bitmap b = Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888);
        s.draw(new Canvas(b));
        float[] c = corners(s);
        // The casts truncate, and the sample point is one pixel left of the top-left corner and 5
        // px down. The pixel is non-zero only if something painted there on the transparent
        // bitmap.
        return b.getPixel((int) c[0] - 1, (int) c[1] + 5) != 0;
    }

    /** Walks from the launcher through start, pick, crop and the erase screen's apply to the editor. */
    static ImageEditActivity fromLauncher() throws Exception {
        Activity main = AppStartTest.startFromLauncher();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(R.id.start).performClick();
        Activity first = AppStartTest.start(shadowOf(main).getNextStartedActivity());
        first.findViewById(R.id.start).performClick();
        File photo = new File(first.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The photo is saved as a PNG in the cache directory, and the picker is then answered
            // with its file URI.
            cutOut().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(first).getNextStartedActivity();
        // The crop activity is built with Robolectric directly, and its result is fed back as the
        // real answer.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(first).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Activity erase = AppStartTest.start(shadowOf(first).getNextStartedActivity());
        erase.findViewById(R.id.shareBtn).performClick();
        // The next start is not there straight after the click. The loop therefore sleeps in real
        // time and idles the looper, for up to 250 × 20 ms = 5 s. If nothing arrives, next stays
        // null and the start fails.
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            idle();
            next = shadowOf(erase).getNextStartedActivity();
        }
        return (ImageEditActivity) AppStartTest.start(next);
    }

    @Test
    public void fromLauncherToEditorThenBackgroundStripSetsTappedBackground() throws Exception {
        ImageEditActivity edit = fromLauncher();
        // The editor uses the very Bitmap object that the erase screen left behind, not a copy.
        assertSame(ImageEraseActivity.resultBitmap, edit.sourceBitmap);

        edit.backgroundIcon.performClick();
        idle();
        assertEquals(View.VISIBLE, edit.backgroundLayout.getVisibility());
        // The third visible child is tapped as a down and an up at its centre, dispatched to the
        // RecyclerView itself.
        View item = edit.bgRecycler.getChildAt(2);
        float x = (item.getLeft() + item.getRight()) / 2f, y = (item.getTop() + item.getBottom()) / 2f;
        touch(edit.bgRecycler, MotionEvent.ACTION_DOWN, x, y);
        touch(edit.bgRecycler, MotionEvent.ACTION_UP, x, y);
        idle();
        assertTrue(shown(edit.backImage).sameAs(((BitmapDrawable) edit.getDrawable(R.drawable.bg3)).getBitmap()));
        for (int i = 0; i < edit.bgRecycler.getChildCount(); i++) {
            // Only the tapped child shows its selection mark.
            assertEquals(i == 2, edit.bgRecycler.getChildAt(i).findViewById(R.id.select_bg).getVisibility() == View.VISIBLE);
        }
        edit.bgGoneBackground.performClick();
        assertEquals(View.VISIBLE, edit.linearControls.getVisibility());
        assertEquals(View.INVISIBLE, edit.backgroundLayout.getVisibility());
    }

    @Test
    public void adjustSlidersFilterPreviewAndReopenAtLastReleasedValue() throws Exception {
        ImageEditActivity edit = open();
        edit.adjustIcon.performClick();
        assertEquals(View.VISIBLE, edit.adjustLayout.getVisibility());
        TextView[] labels = {edit.brightnessLabel, edit.contrastLabel, edit.hueLabel, edit.saturationLabel};
        SeekBar[] seeks = {edit.brightnessSeek, edit.contrastSeek, edit.hueSeek, edit.saturationSeek};
        // These are the expected filters at progress 70, in the same order as the labels. Each
        // changes a single argument of create away from the neutral 0, 0, 1, 1, so every slider is
        // seen to drive only its own argument.
        ColorFilter[] at70 = {ColorFilterFactory.create(60, 0, 1, 1), ColorFilterFactory.create(0, 20, 1, 1),
                ColorFilterFactory.create(0, 0, 1, 20), ColorFilterFactory.create(0, 0, 20, 1)};
        for (int i = 0; i < 4; i++) {
            labels[i].performClick();
            for (int j = 0; j < 4; j++) {
                // Only the chosen slider is visible, and the other three are GONE.
                assertEquals(i == j ? View.VISIBLE : View.GONE, seeks[j].getVisibility());
            }
            // Every slider starts in the middle, at 50, before it is first moved.
            assertEquals(50, seeks[i].getProgress());
            seeks[i].setProgress(70);
            // Colour matrices are floats, so they are compared within 1e-4.
            assertArrayEquals(matrix(at70[i]), matrix(edit.previewImage.getColorFilter()), 1e-4f);
        }
        // Brightness below the middle starts 10 lower: 49 gives -11.
        edit.brightnessLabel.performClick();
        edit.brightnessSeek.setProgress(49);
        assertArrayEquals(matrix(ColorFilterFactory.create(-11, 0, 1, 1)), matrix(edit.previewImage.getColorFilter()), 1e-4f);
        idle();
        SeekBar seek = edit.brightnessSeek;
        // A real drag is released at 80% of the width, giving a progress above 60. It is the
        // release that stores the value. The later setProgress(10) is not stored, so switching
        // sliders restores the released value.
        touch(seek, MotionEvent.ACTION_DOWN, seek.getWidth() * 0.8f, seek.getHeight() / 2f);
        touch(seek, MotionEvent.ACTION_UP, seek.getWidth() * 0.8f, seek.getHeight() / 2f);
        int released = seek.getProgress();
        assertTrue(released > 60);
        seek.setProgress(10);
        edit.hueLabel.performClick();
        edit.brightnessLabel.performClick();
        assertEquals(released, seek.getProgress());
    }

    @Test
    public void effectButtonsShowTheirFilterOnThePreview() throws Exception {
        ImageEditActivity edit = open();
        edit.effectIcon.performClick();
        assertEquals(View.VISIBLE, edit.effectList.getVisibility());
        int[] buttons = {R.id.img_18, R.id.img_22, R.id.img_26, R.id.img_34};
        FilterType[] types = {FilterType.CONTRAST, FilterType.I_1977, FilterType.GRAYSCALE, FilterType.HIGHLIGHT_SHADOW};
        for (int i = 0; i < 4; i++) {
            edit.findViewById(buttons[i]).performClick();
            // The expected bitmap is produced by the same helper with a fresh filter of that type,
            // and the shown preview must match it pixel for pixel.
            Bitmap expected = new ImageHelper(edit).getFilteredBitmap(edit.sourceBitmap, ResourceHelper.createFilter(edit, types[i]));
            assertTrue(shown(edit.previewImage).sameAs(expected));
            // Of the four effects, only HIGHLIGHT_SHADOW is expected to leave the source
            // unchanged.
            assertEquals(i == 3, expected.sameAs(edit.sourceBitmap));
        }
        // The cast shows that the last button left its highlight-shadow filter at
        // segmenter.mapper.target, with both parameters at 1.
        GPUImageHighlightShadowFilter highlightShadow = (GPUImageHighlightShadowFilter) edit.segmenter.mapper.target;
        assertEquals(1f, highlightShadow.shadows, 0);
        assertEquals(1f, highlightShadow.highlights, 0);
        // This button closes the effect list and brings back the main controls.
        edit.colorFilterIcon.performClick();
        assertEquals(View.VISIBLE, edit.linearControls.getVisibility());
    }

    @Test
    public void stickerGridHasCategoryHeaderRows() throws Exception {
        ImageEditActivity edit = open();
        edit.stickerIcon.performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        String[] names = {"People", "Love", "Light", "Food", "Nature", "Activiy"};
        // At each listed start position, the first cell carries the category name and the four
        // cells after it carry an empty label.
        int[] rows = {0, 55, 75, 100, 125, 145};
        for (int i = 0; i < 6; i++) {
            for (int k = 0; k < 5; k++) {
                TextView header = grid.getAdapter().getView(rows[i] + k, null, grid).findViewById(R.id.img_text);
                assertEquals(k == 0 ? names[i] : "", header.getText().toString());
            }
        }
        // Position 5 holds a sticker cell, and position 54 has no label view, so stickers sit
        // between the headers.
        assertNotNull(grid.getAdapter().getView(5, null, grid).findViewById(R.id.img_editing));
        assertNull(grid.getAdapter().getView(54, null, grid).findViewById(R.id.img_text));
    }

    @Test
    public void tappedStickerIsAddedInEditModeMovesAndFrameTouchEndsEditAndMovesFrame() throws Exception {
        ImageEditActivity edit = open();
        StickerImageView[] added = new StickerImageView[2];
        for (int i = 0; i < 2; i++) {
            edit.stickerIcon.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            GridView grid = dialog.findViewById(R.id.gridview);
            // Positions 5 and 6 are the first cells after the header row. The dialog closes on the
            // tap.
            grid.performItemClick(null, 5 + i, 5 + i);
            assertFalse(dialog.isShowing());
            idle();
            // The newest sticker is the frame's last child, and it becomes activeSticker.
            added[i] = (StickerImageView) edit.mainFrame.getChildAt(edit.mainFrame.getChildCount() - 1);
            assertSame(edit.activeSticker, added[i]);
        }
        StickerImageView sticker = added[1];
        // Position 6 shows stickerResIds.get(6), so the grid position indexes that list directly,
        // header cells included.
        assertTrue(shown(sticker).sameAs(((BitmapDrawable) edit.getDrawable(edit.stickerResIds.get(6))).getBitmap()));
        // Adding the second sticker takes the first one out of edit mode.
        assertFalse(framed(added[0]));
        assertTrue(framed(sticker));

        float w = sticker.getDrawable().getIntrinsicWidth();
        float[] c = corners(sticker);
        // This point lies inside the sticker: half its width to the right of, and below, the
        // top-left corner.
        float cx = c[0] + w / 2, cy = c[1] + w / 2;
        View frame = edit.touchFrame;
        touch(frame, MotionEvent.ACTION_DOWN, cx, cy);
        touch(frame, MotionEvent.ACTION_MOVE, cx + 30, cy + 20);
        touch(frame, MotionEvent.ACTION_UP, cx + 30, cy + 20);
        // A one-finger drag shifts both corners by the same 30, 20, with no turn or scaling.
        assertArrayEquals(new float[]{c[0] + 30, c[1] + 20, c[2] + 30, c[3] + 20}, corners(sticker), 0.01f);
        cx += 30;
        cy += 20;
        // Two fingers: spread from 20 px apart across to 40 px apart down, so twice the size turned 90 degrees.
        touch(frame, MotionEvent.ACTION_DOWN, cx - 10, cy);
        // The second pointer goes down, and its index 1 is packed into the action bits.
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 10, cy, cx + 10, cy);
        touch(frame, MotionEvent.ACTION_MOVE, cx, cy - 20, cx, cy + 20);
        touch(frame, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy - 20, cx, cy + 20);
        touch(frame, MotionEvent.ACTION_UP, cx, cy - 20);
        c = corners(sticker);
        // The top edge now has no x span and an y span of 2w: it has turned 90 degrees and doubled
        // in length.
        assertEquals(0, c[2] - c[0], 0.01f);
        assertEquals(2 * w, c[3] - c[1], 0.01f);
        assertTrue(framed(sticker));

        // Off the stickers: edit mode ends, and the frame follows the finger.
        touch(frame, MotionEvent.ACTION_DOWN, 2, 2);
        assertFalse(framed(sticker));
        touch(frame, MotionEvent.ACTION_MOVE, 42, 27);
        touch(frame, MotionEvent.ACTION_UP, 42, 27);
        // The frame's translation equals the finger's travel from 2,2 to 42,27, which is 40, 25.
        assertEquals(40, frame.getTranslationX(), 0.01f);
        assertEquals(25, frame.getTranslationY(), 0.01f);
    }

    @Test
    public void backShowsExitAdThenClosesEditor() throws Exception {
        ImageEditActivity edit = open();
        // The "failedInterstitial" key in the stored ad data makes back start FailedInterstitial.
        // The editor stays open until AdManager reports that the ad closed.
        edit.getSharedPreferences("ad_pref", 0).edit().putString("EXTRA_DATA", "{\"failedInterstitial\":{}}").commit();
        edit.onBackPressed();
        assertEquals(FailedInterstitial.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertFalse(edit.isFinishing());
        ads.AdManager.getInstance(edit).onAdClosed();
        assertTrue(edit.isFinishing());

        edit = open();
        // With the ad data cleared, back finishes the editor at once and starts nothing.
        edit.getSharedPreferences("ad_pref", 0).edit().clear().commit();
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
