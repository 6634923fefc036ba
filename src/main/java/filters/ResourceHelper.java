/*
 * Maps each editor FilterType to a newly built GPUImage filter. Single effects get one configured
 * filter. The named looks chain two or three adjustments in a GPUImageFilterGroup, which runs them
 * in the listed order, so each step works on the previous step's output. Every call builds new
 * filter objects, so no two calls return the same instance. Types with no case fall through to a
 * plain GPUImageFilter, which passes the image through unchanged.
 */
package filters;

import android.content.Context;

import app.adapter.FilterType;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Builds the GPU filter for each editor effect. The named looks (I_*) are groups of simple
 * adjustments: the brightness, contrast, saturation, white balance (kelvin), exposure, sepia tone
 * and vignette filters.
 */
public class ResourceHelper {

    /**
     * A null type throws NullPointerException at the switch.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            // Order matters within a group. Brightness 0.1 first adds 0.1 to each channel, so 0.5
            // becomes 0.6. Contrast 0.9 then pulls it toward mid grey: (0.6 − 0.5) × 0.9 + 0.5 =
            // 0.59. White balance 6000, above the filter's 5000 neutral point, then warms it.
            case I_1977: return new GPUImageFilterGroup(new GPUImageBrightnessFilter(0.1f), new GPUImageContrastFilter(0.9f), new GPUImageWhiteBalanceFilter(6000f));
            case I_AMARO: return new GPUImageFilterGroup(new GPUImageBrightnessFilter(0.1f), new GPUImageContrastFilter(1.1f), new GPUImageSaturationFilter(1.2f));
            case I_BRANNAN: return new GPUImageFilterGroup(new GPUImageContrastFilter(1.4f), new GPUImageSaturationFilter(0.8f), new GPUImageWhiteBalanceFilter(5500f));
            case I_EARLYBIRD: return new GPUImageFilterGroup(new GPUImageSepiaToneFilter(0.4f), new GPUImageVignetteFilter(0.3f));
            case I_HEFE: return new GPUImageFilterGroup(new GPUImageContrastFilter(1.3f), new GPUImageSaturationFilter(1.3f), new GPUImageVignetteFilter(0.4f));
            // White balance 4000 sits below the 5000 neutral point and cools the image, whereas
            // Lord Kelvin's 7500 warms it.
            case I_HUDSON: return new GPUImageFilterGroup(new GPUImageBrightnessFilter(0.1f), new GPUImageWhiteBalanceFilter(4000f));
            // Saturation 0 turns the image grey before contrast 1.2 spreads the grey tones away
            // from the middle.
            case I_INKWELL: return new GPUImageFilterGroup(new GPUImageSaturationFilter(0f), new GPUImageContrastFilter(1.2f));
            case I_LOMO: return new GPUImageFilterGroup(new GPUImageContrastFilter(1.5f), new GPUImageSaturationFilter(1.3f), new GPUImageVignetteFilter(0.2f));
            case I_LORDKELVIN: return new GPUImageFilterGroup(new GPUImageWhiteBalanceFilter(7500f), new GPUImageContrastFilter(1.1f));
            case I_NASHVILLE: return new GPUImageFilterGroup(new GPUImageWhiteBalanceFilter(6500f), new GPUImageContrastFilter(0.9f), new GPUImageBrightnessFilter(0.05f));
            case I_RISE: return new GPUImageFilterGroup(new GPUImageBrightnessFilter(0.1f), new GPUImageWhiteBalanceFilter(5800f));
            case I_SIERRA: return new GPUImageFilterGroup(new GPUImageContrastFilter(0.8f), new GPUImageSaturationFilter(0.8f));
            case I_SUTRO: return new GPUImageFilterGroup(new GPUImageBrightnessFilter(-0.1f), new GPUImageSaturationFilter(0.6f), new GPUImageVignetteFilter(0.3f));
            case I_TOASTER: return new GPUImageFilterGroup(new GPUImageWhiteBalanceFilter(7000f), new GPUImageVignetteFilter(0.3f));
            case I_VALENCIA: return new GPUImageFilterGroup(new GPUImageWhiteBalanceFilter(5800f), new GPUImageContrastFilter(0.9f));
            // Exposure multiplies each channel by 2 to the power 0.3, about 1.23, so 0.5 becomes
            // about 0.62.
            case I_WALDEN: return new GPUImageFilterGroup(new GPUImageExposureFilter(0.3f), new GPUImageWhiteBalanceFilter(6000f));
            case I_XPROII: return new GPUImageFilterGroup(new GPUImageContrastFilter(1.5f), new GPUImageVignetteFilter(0.3f));
            // Contrast scales each channel's distance from mid grey: 0.7 becomes (0.7 − 0.5) × 1.5
            // + 0.5 = 0.8.
            case CONTRAST: return new GPUImageContrastFilter(1.5f);
            // Brightness adds its value to each channel, so 0.5 becomes 0.7, and anything pushed
            // above 1 ends up white.
            case BRIGHTNESS: return new GPUImageBrightnessFilter(0.2f);
            case SEPIA: return new GPUImageSepiaToneFilter(1f);
            case VIGNETTE: return new GPUImageVignetteFilter(0.3f);
            // The project has no curve file, so the tone curve is a gamma curve lifting the mid tones.
            case TONE_CURVE: return new GPUImageGammaFilter(0.8f);
            // The Amatorka colour table is not in the resources: the lookup stays unbound (hasLookupImage false).
            case LOOKUP_AMATORKA: return new GPUImageLookupFilter(1f);
            case SOBEL_EDGE_DETECTION: return new GPUImageSobelEdgeDetectionFilter(1f);
            case SHARPEN: return new GPUImageSharpenFilter(2f);
            // Saturation 0 gives the grey version of the image; 1 would leave colours unchanged.
            case GRAYSCALE: return new GPUImageSaturationFilter(0f);
            // Same grey result as GRAYSCALE, but contrast 1.5 is applied first, so the greys are
            // more spread out.
            case FILTER_GROUP: return new GPUImageFilterGroup(new GPUImageContrastFilter(1.5f), new GPUImageSaturationFilter(0f));
            // Each channel is rounded to the nearest tenth: 0.34 becomes 0.3 and 0.36 becomes 0.4.
            case POSTERIZE: return new GPUImagePosterizeFilter(10);
            // Contrast -1 around mid grey maps each channel c to 1 - c.
            case INVERT: return new GPUImageContrastFilter(-1f);
            // Turns every hue 90 degrees round the colour wheel.
            case HUE: return new GPUImageHueFilter(90f);
            case MONOCHROME: return new GPUImageMonochromeFilter(1f);
            case EMBOSS: return new GPUImageEmbossFilter(1f);
            case HIGHLIGHT_SHADOW: return new GPUImageHighlightShadowFilter(1f, 1f);
        }
        // Reached by any type without a case; the base filter draws its input unchanged.
        return new GPUImageFilter();
    }
}
