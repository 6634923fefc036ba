package colorfilter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Builds the adjust sliders' colour filter. Each value is an offset where 0 leaves the image
 * unchanged: brightness is added to each channel (0..255 scale), contrast and saturation are
 * percentages (-50 halves, 50 adds half), hue is a rotation in degrees.
 */
public class ColorFilterFactory {

    public static ColorMatrixColorFilter create(int brightness, int contrast, int saturation, int hue) {
        ColorMatrix matrix = brightness(brightness);
        matrix.postConcat(contrast(1 + contrast / 100f));

        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(1 + saturation / 100f);
        matrix.postConcat(saturationMatrix);

        // Rotation about the grey axis that keeps luminance (weights 0.213, 0.715, 0.072).
        double angle = Math.toRadians(hue);
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        float r = 0.213f, g = 0.715f, b = 0.072f;
        matrix.postConcat(new ColorMatrix(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(matrix);
    }

    /** Adds offset to each channel, on the 0..255 scale. */
    public static ColorMatrix brightness(float offset) {
        return new ColorMatrix(new float[]{1, 0, 0, 0, offset, 0, 1, 0, 0, offset, 0, 0, 1, 0, offset, 0, 0, 0, 1, 0});
    }

    /** Scales each channel by scale around mid grey. */
    public static ColorMatrix contrast(float scale) {
        float offset = 127.5f * (1 - scale);
        return new ColorMatrix(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0});
    }
}
