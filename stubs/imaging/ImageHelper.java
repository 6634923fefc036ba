// Stand-in for the GPU filter renderer: draws a copy of the bitmap, through a colour matrix for the simple colour filters.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import colorfilter.ColorFilterFactory;

public class ImageHelper {

    public ImageHelper(Context context) {
    }

    /** A new bitmap: the input seen through the filter (brightness, contrast, saturation and groups of them; others leave it as it is). */
    public Bitmap getFilteredBitmap(Bitmap bitmap, s5.u_2 filter) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrixOf(filter)));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    private static ColorMatrix matrixOf(s5.u_2 filter) {
        ColorMatrix matrix = new ColorMatrix();
        if (filter instanceof s5.y_2) {
            for (s5.u_2 part : ((s5.y_2) filter).k) {
                matrix.postConcat(matrixOf(part));
            }
        } else if (filter instanceof s5.f_2) {
            matrix.set(ColorFilterFactory.brightness(((s5.f_2) filter).k * 255f));
        } else if (filter instanceof s5.l_2) {
            matrix.set(ColorFilterFactory.contrast(((s5.l_2) filter).k));
        } else if (filter instanceof s5.y0_2) {
            matrix.setSaturation(((s5.y0_2) filter).m);
        }
        return matrix;
    }
}
