/*
 * Pins the GPUImage filter that ResourceHelper.createFilter builds for each FilterType, in
 * declaration order, against a fixed table of descriptions. describe turns a filter into text: it
 * recurses into groups and otherwise lists public field values sorted by field name. Adding,
 * removing or reordering a FilterType constant therefore needs the table changed at the same
 * index.
 */
package filters;

import static org.junit.Assert.assertEquals;

import app.adapter.FilterType;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.StringJoiner;

import org.junit.Test;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

public class ResourceHelperTest {

    /** Class and values (fields by name, uniform locations left out) of a filter; a group lists its filters. */
    private static String describe(GPUImageFilter filter) throws Exception {
        String name = filter.getClass().getSimpleName();
        if (filter instanceof GPUImageFilterGroup) {
            StringJoiner parts = new StringJoiner(",", name + "(", ")");
            // instanceof also matches subclasses of GPUImageFilterGroup, which is why
            // GPUImageSobelEdgeDetectionFilter is described as its two inner filters; the list is
            // read in its stored order.
            for (GPUImageFilter part : ((GPUImageFilterGroup) filter).filters) {
                parts.add(describe(part));
            }
            return parts.toString();
        }
        // getFields returns public fields, inherited ones included, in no fixed order; sorting by
        // name keeps the output stable, which the multi-value entries in the table rely on.
        Field[] fields = filter.getClass().getFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        StringBuilder s = new StringBuilder(name);
        for (Field field : fields) {
            Object value = field.get(filter);
            // Only values equal to Integer 0 are dropped. A float 0.0 is a Float and still prints,
            // as in GPUImageSaturationFilter 0.0, and booleans print too, but an int field set to
            // 0 vanishes from the description.
            if (!Integer.valueOf(0).equals(value)) {
                s.append(' ').append(value);
            }
        }
        return s.toString();
    }

    @Test
    public void eachTypeGetsItsFilterWithItsParameters() throws Exception {
        String[] expected = {
                "GPUImageFilterGroup(GPUImageBrightnessFilter 0.1,GPUImageContrastFilter 0.9,GPUImageWhiteBalanceFilter 6000.0)",
                "GPUImageFilterGroup(GPUImageBrightnessFilter 0.1,GPUImageContrastFilter 1.1,GPUImageSaturationFilter 1.2)",
                "GPUImageFilterGroup(GPUImageContrastFilter 1.4,GPUImageSaturationFilter 0.8,GPUImageWhiteBalanceFilter 5500.0)",
                "GPUImageFilterGroup(GPUImageSepiaToneFilter 0.4,GPUImageVignetteFilter 0.3)",
                "GPUImageFilterGroup(GPUImageContrastFilter 1.3,GPUImageSaturationFilter 1.3,GPUImageVignetteFilter 0.4)",
                "GPUImageFilterGroup(GPUImageBrightnessFilter 0.1,GPUImageWhiteBalanceFilter 4000.0)",
                "GPUImageFilterGroup(GPUImageSaturationFilter 0.0,GPUImageContrastFilter 1.2)",
                "GPUImageFilterGroup(GPUImageContrastFilter 1.5,GPUImageSaturationFilter 1.3,GPUImageVignetteFilter 0.2)",
                "GPUImageFilterGroup(GPUImageWhiteBalanceFilter 7500.0,GPUImageContrastFilter 1.1)",
                "GPUImageFilterGroup(GPUImageWhiteBalanceFilter 6500.0,GPUImageContrastFilter 0.9,GPUImageBrightnessFilter 0.05)",
                "GPUImageFilterGroup(GPUImageBrightnessFilter 0.1,GPUImageWhiteBalanceFilter 5800.0)",
                "GPUImageFilterGroup(GPUImageContrastFilter 0.8,GPUImageSaturationFilter 0.8)",
                "GPUImageFilterGroup(GPUImageBrightnessFilter -0.1,GPUImageSaturationFilter 0.6,GPUImageVignetteFilter 0.3)",
                "GPUImageFilterGroup(GPUImageWhiteBalanceFilter 7000.0,GPUImageVignetteFilter 0.3)",
                "GPUImageFilterGroup(GPUImageWhiteBalanceFilter 5800.0,GPUImageContrastFilter 0.9)",
                "GPUImageFilterGroup(GPUImageExposureFilter 0.3,GPUImageWhiteBalanceFilter 6000.0)",
                "GPUImageFilterGroup(GPUImageContrastFilter 1.5,GPUImageVignetteFilter 0.3)",
                "GPUImageContrastFilter 1.5", "GPUImageBrightnessFilter 0.2", "GPUImageSepiaToneFilter 1.0",
                "GPUImageVignetteFilter 0.3", "GPUImageGammaFilter 0.8", "GPUImageLookupFilter false 1.0",
                "GPUImageSobelEdgeDetectionFilter(GPUImageSaturationFilter 0.0,GPUImage3x3TextureSamplingFilter 1.0)",
                "GPUImageSharpenFilter 2.0", "GPUImageSaturationFilter 0.0",
                "GPUImageFilterGroup(GPUImageContrastFilter 1.5,GPUImageSaturationFilter 0.0)",
                "GPUImagePosterizeFilter 10", "GPUImageContrastFilter -1.0", "GPUImageHueFilter 90.0",
                "GPUImageMonochromeFilter 1.0", "GPUImageEmbossFilter 1.0", "GPUImageHighlightShadowFilter 1.0 1.0"};
        FilterType[] types = FilterType.values();
        // Comparing the counts first makes an added or removed type fail plainly, not as a
        // mismatch at some index.
        assertEquals(expected.length, types.length);
        for (int i = 0; i < types.length; i++) {
            // The type name is the failure message, and the first argument is null, so every type
            // must be buildable without it.
            assertEquals(types[i].name(), expected[i], describe(ResourceHelper.createFilter(null, types[i])));
        }
    }
}
