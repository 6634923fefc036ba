// Stand-in for the GPU filter renderer: draws a copy of the bitmap, through a colour matrix for the simple colour filters.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import colorfilter.ColorFilterFactory;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

public class ImageHelper {

    public ImageHelper(Context context) {
    }

    /** A new bitmap: the input seen through the filter (brightness, contrast, saturation and groups of them; others leave it as it is). */
    public Bitmap getFilteredBitmap(Bitmap bitmap, GPUImageFilter filter) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrixOf(filter)));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    private static ColorMatrix matrixOf(GPUImageFilter filter) {
        ColorMatrix matrix = new ColorMatrix();
        if (filter instanceof GPUImageFilterGroup) {
            for (GPUImageFilter part : ((GPUImageFilterGroup) filter).filters) {
                matrix.postConcat(matrixOf(part));
            }
        } else if (filter instanceof GPUImageBrightnessFilter) {
            matrix.set(ColorFilterFactory.brightness(((GPUImageBrightnessFilter) filter).brightness * 255f));
        } else if (filter instanceof GPUImageContrastFilter) {
            matrix.set(ColorFilterFactory.contrast(((GPUImageContrastFilter) filter).contrast));
        } else if (filter instanceof GPUImageSaturationFilter) {
            matrix.setSaturation(((GPUImageSaturationFilter) filter).saturation);
        }
        return matrix;
    }
}
