/*
 * Robolectric tests of the editor's text stickers. setUp plants a transparent 40×40 cut-out,
 * starts the editor and taps "text". open() binds a, v, s, cx and cy to the editor, its
 * StickerViewText, the new TextSticker and the centre of the view. ev() stamps every event with
 * the clock t, which only moves forward: gestures start 1000 ms apart so they are not read as one
 * double tap, while doubleTap spaces its taps 100 ms apart. count() compares rendered pixels,
 * either of a saved bitmap or of the view drawn at that moment.
 */
package com.sollevio.cutout.Activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Layout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sollevio.cutout.AppStartTest;
import com.sollevio.cutout.R;
import com.sollevio.cutout.textdemonew.stickerview.StickerViewText;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.sticker.style.ColorPalette;
import shared.ImageHolder;
import sticker.TextSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTextTest {
    /**
     * These are the raw MotionEvent actions: down 0, up 1, move 2. 0x105 and 0x106 are
     * POINTER_DOWN (5) and POINTER_UP (6) with pointer index 1 in the bits from 8 upward (0x100).
     */
    static final int DOWN = 0, UP = 1, MOVE = 2, DOWN2 = 0x105, UP2 = 0x106;
    ImageEditActivity a;
    StickerViewText v;
    TextSticker s;
    /**
     * The centre of the view, where a new text sticker is placed.
     */
    float cx, cy;
    /**
     * The event clock in milliseconds, advanced by each call to ev.
     */
    long t;

    /** The editor as the erase screen's apply opens it, after a tap on "text". */
    @Before
    public void setUp() throws Exception {
        ImageEraseActivity.resultBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        open((ImageEditActivity) AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)));
    }

    /**
     * Can run twice in one test, as in the launcher test, and then rebinds every field to the
     * second editor.
     */
    void open(ImageEditActivity activity) {
        a = activity;
        v = a.stickerView;
        click(R.id.text);
        s = (TextSticker) v.getCurrentSticker();
        cx = v.getWidth() / 2f;
        cy = v.getHeight() / 2f;
    }

    void click(int id) {
        a.findViewById(id).performClick();
        // The looper is idled so that work posted by the click finishes before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of a style list. */
    void item(ViewGroup list, int position, int id) {
        // position is a child index, so it counts only the children that are currently laid out.
        list.getChildAt(position).findViewById(id).performClick();
    }

    /** A touch event dt ms after the last one, with one (x, y) pair per pointer. */
    boolean ev(long dt, int action, float... p) {
        int n = p.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = p[2 * i];
            pc[i].y = p[2 * i + 1];
        }
        t += dt;
        // Down time equals event time, so every event starts its own gesture timing. The return
        // value tells whether the view handled the event.
        return v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void drag(float x, float y, float x2, float y2) {
        ev(1000, DOWN, x, y);
        ev(10, MOVE, x2, y2);
        ev(10, UP, x2, y2);
    }

    void doubleTap(float x, float y) {
        ev(1000, DOWN, x, y);
        ev(10, UP, x, y);
        // A 100 ms gap between the first up and the second down stays within the standard
        // double-tap timeout.
        ev(100, DOWN, x, y);
        ev(10, UP, x, y);
    }

    /** Pixels of exactly this colour in the bitmap, or in the view drawn when b is null. */
    int count(Bitmap b, int color) {
        // When b is null, the view's current drawing is counted, including the border and icons of
        // the selected sticker.
        if (b == null) {
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
        }
        int n = 0;
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        for (int c : px) {
            // Only exact ARGB matches count, so antialiased edge pixels are left out.
            n += c == color ? 1 : 0;
        }
        return n;
    }

    int color(int position) {
        return a.getColor(ColorPalette.getTextColors().get(position).colorRes);
    }

    @Test
    public void launcherToEditorAddsTextSticker() throws Exception {
        // Rebinds the fields to the editor reached through the whole flow from the launcher.
        open(ImageEditActivityTest.fromLauncher());
        assertEquals("Double taps to edit !", s.getText());
        assertEquals(View.VISIBLE, a.layoutOptionText.getVisibility());
    }

    @Test
    public void textAddsStickerThatDragsZoomsAndRotates() {
        assertEquals(View.INVISIBLE, a.linearControls.getVisibility());
        assertEquals("Double taps to edit !", s.getText());
        // A new sticker gets font index 10, and its paint ends up with a typeface set.
        assertEquals(10, s.fontIndex);
        assertNotNull(s.textPaint.getTypeface());
        RectF b = s.getMappedBound();
        assertEquals(cx, b.centerX(), 1);
        assertEquals(cy, b.centerY(), 1);
        // The default text is drawn in pure black.
        assertTrue(count(null, Color.BLACK) > 0);
        float w = b.width(), h = b.height(), x = cx + 30, y = cy + 20;
        drag(cx, cy, x, y);
        assertEquals(x, s.getMappedBound().centerX(), 1);
        assertEquals(y, s.getMappedBound().centerY(), 1);
        // Two fingers 100 px apart across the sticker end 200 px apart upright: twice as big, turned 90 degrees.
        ev(1000, DOWN, x - 50, y);
        ev(10, DOWN2, x - 50, y, x + 50, y);
        ev(10, MOVE, x, y - 100, x, y + 100);
        ev(10, UP2, x, y - 100, x, y + 100);
        ev(10, UP, x, y - 100);
        b = s.getMappedBound();
        // Rotating by 90 degrees swaps the bound's width and height, and scaling by 2 doubles
        // both.
        assertEquals(2 * h, b.width(), 1);
        assertEquals(2 * w, b.height(), 1);
        // The activity's stickerCenter follows the sticker's centre after the gesture.
        assertEquals(x, a.stickerCenter.x, 1);
        assertEquals(y, a.stickerCenter.y, 1);
    }

    @Test
    public void doubleTapEditsTextAndCancelKeepsIt() {
        int w = s.getWidth(), h = s.getHeight();
        String[] texts = {"A much longer text than before, so it wraps", "x"};
        for (int ok = 1; ok <= 2; ok++) {
            doubleTap(cx, cy);
            Dialog d = ShadowDialog.getLatestDialog();
            // Child 0 of the dialog's box is the EditText, and children 1 and 2 are its buttons.
            // Pass 1 confirms the long text, and pass 2 types "x" and cancels, so the long text
            // remains.
            ViewGroup box = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) box.getChildAt(0)).setText(texts[ok - 1]);
            box.getChildAt(ok).performClick();
            assertFalse(d.isShowing());
            assertEquals(texts[0], s.getText());
        }
        // The sticker grows to the longer text, still one line.
        assertTrue(s.getWidth() > w);
        // The longer text widens the sticker but keeps a single line, so the height does not
        // change.
        assertEquals(h, s.getHeight());
    }

    @Test
    public void fontColourShadowAndNeonStyleTheSticker() {
        click(R.id.layout_text_style);
        Typeface before = s.textPaint.getTypeface();
        item(a.styleList, 3, R.id.imgFont);
        assertEquals(3, s.fontIndex);
        assertNotSame(before, s.textPaint.getTypeface());
        // Item 3's tick shows which font is chosen.
        assertEquals(View.VISIBLE, a.styleList.getChildAt(3).findViewById(R.id.imgTickFont).getVisibility());
        item(a.textColorList, 5, R.id.img_color_text);
        assertEquals(color(5), s.textPaint.getColor());
        // The colour reaches both the paint and the drawn pixels.
        assertTrue(count(null, color(5)) > 0);
        // The same paint is checked after both taps. Neon replaces the shadow's radius 1 and dx 1
        // with radius 8 and dx 0.
        TextPaint p = s.textPaint;
        item(a.shadowList, 2, R.id.img_color_text);
        assertEquals(1f, p.getShadowLayerRadius(), 0);
        assertEquals(1f, p.getShadowLayerDx(), 0);
        assertEquals(color(2), p.getShadowLayerColor());
        item(a.neonList, 4, R.id.img_color_text);
        assertEquals(8f, p.getShadowLayerRadius(), 0);
        assertEquals(0f, p.getShadowLayerDx(), 0);
        assertEquals(color(4), p.getShadowLayerColor());
    }

    @Test
    public void alignmentAndEachPanelOpensAndCloses() {
        // Each row lists the button that opens a panel, the panel itself and its close button.
        int[][] panels = {{R.id.layout_text_style, R.id.layout_option_text_2, R.id.img_gone_text_2},
                {R.id.layout_text_color, R.id.layout_text_option_color, R.id.img_gone_text_color},
                {R.id.layout_shadow, R.id.layout_option_shadow, R.id.img_gone_shadow},
                {R.id.layout_neon, R.id.layout_option_neon, R.id.img_gone_neon},
                {R.id.layout_align, R.id.layout_option_text_align, R.id.img_gone_text_align}};
        for (int[] panel : panels) {
            click(panel[0]);
            assertEquals(View.VISIBLE, a.findViewById(panel[1]).getVisibility());
            assertEquals(View.INVISIBLE, a.layoutOptionText.getVisibility());
            click(panel[2]);
            assertEquals(View.INVISIBLE, a.findViewById(panel[1]).getVisibility());
            assertEquals(View.VISIBLE, a.layoutOptionText.getVisibility());
        }
        click(R.id.layout_align_left);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, s.alignment);
        click(R.id.layout_align_right);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, s.alignment);
        click(R.id.layout_align_center);
        assertEquals(Layout.Alignment.ALIGN_CENTER, s.alignment);
        // Closing the text options brings back the main controls.
        click(R.id.img_gone_text);
        assertEquals(View.VISIBLE, a.linearControls.getVisibility());
        assertEquals(View.INVISIBLE, a.layoutOptionText.getVisibility());
    }

    @Test
    public void withNoTextStickerSelectedNothingChanges() {
        // A touch beside the sticker selects nothing and is left to the views below.
        assertFalse(ev(1000, DOWN, 5, 5));
        assertNull(v.getCurrentSticker());
        doubleTap(5, 5);
        assertNull(ShadowDialog.getLatestDialog());
        // With no sticker selected, none of the style taps reaches s, which keeps its font, black
        // colour, lack of shadow and centre alignment.
        Typeface font = s.textPaint.getTypeface();
        item(a.styleList, 3, R.id.imgFont);
        item(a.textColorList, 5, R.id.img_color_text);
        item(a.shadowList, 2, R.id.img_color_text);
        item(a.neonList, 4, R.id.img_color_text);
        click(R.id.layout_align_left);
        assertSame(font, s.textPaint.getTypeface());
        assertEquals(Color.BLACK, s.textPaint.getColor());
        assertEquals(0f, s.textPaint.getShadowLayerRadius(), 0);
        assertEquals(Layout.Alignment.ALIGN_CENTER, s.alignment);
    }

    @Test
    public void touchTakesTopStickerAndDeleteIconRemovesIt() {
        // A second text sticker is placed at the same centre, on top of s.
        click(R.id.text);
        TextSticker s2 = (TextSticker) v.getCurrentSticker();
        // s2 lies on s and is taken first; once s is touched it comes on top.
        drag(cx, cy, cx, cy + 100);
        assertSame(s2, v.getCurrentSticker());
        drag(cx, cy, cx, cy + 100);
        assertSame(s, v.getCurrentSticker());
        // s now lies over s2, so a touch where both overlap selects s.
        ev(1000, DOWN, cx, cy + 100);
        assertSame(s, v.getCurrentSticker());
        float[] c = s.getMappedCorners();
        // The point given by the first corner pair holds the delete icon, so touching it removes s
        // and clears the selection.
        ev(1000, DOWN, c[0], c[1]);
        assertNull(v.getCurrentSticker());
        ev(1000, DOWN, cx, cy + 100);
        assertSame(s2, v.getCurrentSticker());
    }

    @Test
    public void saveLeavesBorderAndIconsOutOfTheImage() {
        // The delete icon (red) comes into the view.
        drag(cx, cy, cx + 30 - s.getMappedCorners()[0], cy);
        int red = count(null, Color.RED);
        assertTrue(red > 0);
        click(R.id.save);
        // The saved bitmap has no pure red pixels but does contain the black text.
        assertEquals(0, count(ImageHolder.bitmap, Color.RED));
        assertTrue(count(ImageHolder.bitmap, Color.BLACK) > 0);
        // After the save, the view still draws the icon with the same count of red pixels, so
        // saving leaves the sticker selected.
        assertEquals(red, count(null, Color.RED));
    }
}
