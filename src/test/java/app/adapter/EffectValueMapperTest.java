/*
 * Checks that EffectValueMapper gives each slider-driven filter a mapper that turns a progress
 * from 0 to 100 into the filter's value, and that filters without a slider get no mapper. The
 * first test calls the mapper at three progress values and reads each result back by reflection
 * from a public field. A case therefore works only if its named field is public on the holder's
 * class.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import jp.co.cyberagent.android.gpuimage.filter.*;

public class EffectValueMapperTest {

    @Test
    public void eachMapperSpreadsProgress0To100OverItsRange() throws Exception {
        // Kept in a variable because its case row needs the group's second member, filters.get(1),
        // as the object whose lineSize is read back.
        GPUImageSobelEdgeDetectionFilter sobel = new GPUImageSobelEdgeDetectionFilter(0);
        // Shared by the shadows row and the highlights row, so each row builds its own mapper on
        // this one filter and reads its own field back.
        GPUImageHighlightShadowFilter highlightShadow = new GPUImageHighlightShadowFilter(0, 0);
        // Filter, object and field the value lands in, then the values at progress 0, 50 and 100.
        Object[][] cases = {
                {new FractionAmountFilter(0), null, "amount", 0, .5, 1},
                {new GPUImageSharpenFilter(0), null, "sharpness", -4, 0, 4},
                {new GPUImageSaturationFilter(0), null, "saturation", 0, 1, 2},
                {new GPUImageContrastFilter(0), null, "contrast", 0, 1, 2},
                {new GPUImageGammaFilter(0), null, "gamma", 0, 1.5, 3},
                {new GPUImageBrightnessFilter(0), null, "brightness", -1, 0, 1},
                {sobel, sobel.filters.get(1), "lineSize", 0, 2.5, 5},
                {new GPUImage3x3TextureSamplingFilter(0), null, "lineSize", 0, 2.5, 5},
                {new GPUImageEmbossFilter(0), null, "intensity", 0, 2, 4},
                {new GPUImageHueFilter(0), null, "hue", 0, 180, 360},
                {new GPUImagePosterizeFilter(0), null, "colorLevels", 1, 25, 50},
                {new GPUImagePixelationFilter(0), null, "pixel", 1, 50.5, 100},
                {new GPUImageSepiaToneFilter(0), null, "intensity", 0, 1, 2},
                {new GPUImageExposureFilter(0), null, "exposure", -10, 0, 10},
                {highlightShadow, null, "shadows", 0, .5, 1}, {highlightShadow, null, "highlights", 0, .5, 1},
                {new GPUImageMonochromeFilter(0), null, "intensity", 0, .5, 1},
                {new UnitAmountFilter(0), null, "amount", 0, .5, 1},
                {new GPUImageLookupFilter(0), null, "intensity", 0, .5, 1},
                {new GPUImageWhiteBalanceFilter(0), null, "temperature", 2000, 5000, 8000},
                {new GPUImageVignetteFilter(0), null, "vignetteStart", 0, .5, 1}};
        // Each row holds the filter at index 0, the holder or null at 1 and the field name at 2,
        // then the expected values at progress 0, 50 and 100 at indices 3 to 5. For example, the
        // Hue row expects 0, 180 and 360, a straight spread over 0 to 360.
        for (Object[] c : cases) {
            EffectValueMapper.EffectMapper<?> mapper = new EffectValueMapper((GPUImageFilter) c[0]).mapper;
            // A null holder means the value lands on the filter itself.
            Object holder = c[1] == null ? c[0] : c[1];
            for (int i = 0; i < 3; i++) {
                // Gives progress 0, 50 and 100 for i = 0, 1 and 2.
                mapper.apply(50 * i);
                Number value = (Number) holder.getClass().getField((String) c[2]).get(holder);
                // The simple class name labels a failure, and the 1e-3 tolerance allows for float
                // fields. For example, the pixel size at progress 50 is 1 + 99 / 2 = 50.5.
                assertEquals(c[0].getClass().getSimpleName(), ((Number) c[3 + i]).doubleValue(), value.doubleValue(), 1e-3);
            }
        }
    }

    @Test
    public void effectWithoutSliderHasNoMapper() {
        // Both a plain filter and a plain group give a null mapper, so code that uses mapper has
        // to handle null.
        assertNull(new EffectValueMapper(new GPUImageFilter()).mapper);
        assertNull(new EffectValueMapper(new GPUImageFilterGroup()).mapper);
    }
}
