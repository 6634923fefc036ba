package colorfilter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorFilterFactoryTest {

    /** The pixel (100, 150, 200) drawn through the filter, checked to within 1 per channel. */
    private static void assertFiltered(int brightness, int contrast, int saturation, int hue, int r, int g, int b) {
        Bitmap source = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(100, 150, 200));
        Bitmap out = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(ColorFilterFactory.create(brightness, contrast, saturation, hue));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        int p = out.getPixel(0, 0);
        assertEquals(r, Color.red(p), 1);
        assertEquals(g, Color.green(p), 1);
        assertEquals(b, Color.blue(p), 1);
        assertEquals(255, Color.alpha(p));
    }

    @Test
    public void matrixOnAKnownPixel() {
        assertFiltered(0, 0, 0, 0, 100, 150, 200);
        // Brightness is added to each channel, then contrast spreads around mid grey and clamps.
        assertFiltered(20, 0, 0, 0, 120, 170, 220);
        assertFiltered(0, 50, 0, 0, 86, 161, 236);
        assertFiltered(20, 50, 0, 0, 116, 191, 255);
        // Saturation -100 gives the grey of the same luminance; hue 180 turns the colour and keeps it.
        assertFiltered(0, 0, -100, 0, 143, 143, 143);
        assertFiltered(0, 0, 0, 180, 186, 136, 86);
    }
}
