/*
 * Turns a 0..100 slider value into a setting on a GPUImage filter. The constructor tests the
 * filter against a fixed chain of instanceof checks, picks the mapper class of the first match and
 * stores the filter as that mapper's target. A filter that matches none leaves mapper null. Each
 * mapper's apply converts progress with scale or its own formula. It then sets a field and passes
 * it to the shader uniform through setFloat with the matching location, or it calls a filter
 * setter.
 */
package app.adapter;

import jp.co.cyberagent.android.gpuimage.filter.FractionAmountFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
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
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.UnitAmountFilter;

public class EffectValueMapper {

    /**
     * Null when the filter type matched no branch, so apply can be called only after a null check.
     */
    public final EffectMapper<? extends GPUImageFilter> mapper;

    public EffectValueMapper(GPUImageFilter effect) {

        // Declared with the raw type, so the target assignment below compiles for every mapper
        // whatever its type parameter.
        EffectMapper created = null;

        // The first matching branch wins, so a filter that is an instance of two tested types gets
        // the mapper of the earlier branch.
        if (effect instanceof GPUImageSharpenFilter) {
            created = new SymmetricRangeMapper();
        } else if (effect instanceof GPUImageSaturationFilter) {
            created = new TwoRangeMapper();
        } else if (effect instanceof GPUImageContrastFilter) {
            created = new TwoUnitMapper();
        } else if (effect instanceof GPUImageGammaFilter) {
            created = new ThreeRangeMapper();
        } else if (effect instanceof GPUImageBrightnessFilter) {
            created = new OneRangeMapper();
        } else if (effect instanceof GPUImageSobelEdgeDetectionFilter) {
            created = new FiveRangeMapper();
        } else if (effect instanceof GPUImage3x3TextureSamplingFilter) {
            created = new FiveStepMapper();
        } else if (effect instanceof GPUImageEmbossFilter) {
            created = new ZeroFourMapper();
        } else if (effect instanceof GPUImageHueFilter) {
            created = new AngleMapper();
        } else if (effect instanceof GPUImagePosterizeFilter) {
            created = new StepMapper();
        } else if (effect instanceof GPUImagePixelationFilter) {
            created = new HundredRangeMapper();
        } else if (effect instanceof GPUImageSepiaToneFilter) {
            created = new ScaleMapper();
        } else if (effect instanceof GPUImageExposureFilter) {
            created = new TenRangeMapper();
        } else if (effect instanceof GPUImageHighlightShadowFilter) {
            created = new DualRangeMapper();
        } else if (effect instanceof GPUImageMonochromeFilter) {
            created = new UnitFractionMapper();
        } else if (effect instanceof UnitAmountFilter) {
            created = new UnitMapper();
        } else if (effect instanceof GPUImageLookupFilter) {
            created = new ToggleRangeMapper();
        } else if (effect instanceof GPUImageWhiteBalanceFilter) {
            created = new WideRangeMapper();
        } else if (effect instanceof GPUImageVignetteFilter) {
            created = new UnitRangeMapper();
        } else if (effect instanceof FractionAmountFilter) {
            created = new FractionMapper();
        }

        this.mapper = created;
        if (created != null) {
            // target is filled in only after construction, so a mapper is ready for apply only
            // once this line has run.
            created.target = effect;
        }
    }

    /**
     * Non-static inner class, so every mapper instance belongs to the EffectValueMapper that
     * created it.
     */
    public abstract class EffectMapper<T extends GPUImageFilter> {

        public T target;

        public abstract void apply(int progress);

        // Maps a 0..100 progress value linearly onto [min, max].
        public float scale(int progress, float min, float max) {
            // Example: progress 25 with min -4 and max 4 gives -4 + 25 * 8 / 100 = -2. Nothing
            // clamps the result, so progress outside 0..100 lands beyond min or max.
            return min + (progress * (max - min)) / 100f;
        }
    }

    public class FractionMapper extends EffectMapper<FractionAmountFilter> {

        @Override
        public void apply(int progress) {
            target.amount = scale(progress, 0f, 1f);
            // Storing the field alone does not change the rendering; setFloat passes the value to
            // the shader uniform at amountLocation.
            target.setFloat(target.amountLocation, target.amount);
        }
    }

    public class SymmetricRangeMapper extends EffectMapper<GPUImageSharpenFilter> {

        @Override
        public void apply(int progress) {
            // Progress 50 gives 0, the middle of -4..4; progress 0 gives -4.
            target.setSharpness(scale(progress, -4f, 4f));
        }
    }

    public class TwoRangeMapper extends EffectMapper<GPUImageSaturationFilter> {

        @Override
        public void apply(int progress) {
            // Progress 50 gives 1.0, and progress 100 gives 2.0.
            target.saturation = scale(progress, 0f, 2f);
            target.setFloat(target.saturationLocation, target.saturation);
        }
    }

    public class TwoUnitMapper extends EffectMapper<GPUImageContrastFilter> {

        @Override
        public void apply(int progress) {
            target.contrast = scale(progress, 0f, 2f);
            // Same 0..2 range as saturation; progress 50 gives 1.0.
            target.setFloat(target.contrastLocation, target.contrast);
        }
    }

    public class ThreeRangeMapper extends EffectMapper<GPUImageGammaFilter> {

        @Override
        public void apply(int progress) {
            // Progress 50 gives 1.5, and progress 0 gives 0.
            target.gamma = scale(progress, 0f, 3f);
            target.setFloat(target.gammaLocation, target.gamma);
        }
    }

    public class OneRangeMapper extends EffectMapper<GPUImageBrightnessFilter> {

        @Override
        public void apply(int progress) {
            // Progress 50 gives 0, the midpoint, and progress 0 gives -1.
            target.brightness = scale(progress, -1f, 1f);
            target.setFloat(target.brightnessLocation, target.brightness);
        }
    }

    /**
     * The second entry of the target's filters list must be a GPUImage3x3TextureSamplingFilter, or the
     * cast throws ClassCastException.
     */
    public class FiveRangeMapper extends EffectMapper<GPUImageSobelEdgeDetectionFilter> {

        @Override
        public void apply(int progress) {
            ((GPUImage3x3TextureSamplingFilter) ((GPUImageFilterGroup) target).filters.get(1)).setLineSize(scale(progress, 0f, 5f));
        }
    }

    public class FiveStepMapper extends EffectMapper<GPUImage3x3TextureSamplingFilter> {

        @Override
        public void apply(int progress) {
            // Same 0..5 line-size range, applied to the target itself.
            target.setLineSize(scale(progress, 0f, 5f));
        }
    }

    public class ZeroFourMapper extends EffectMapper<GPUImageEmbossFilter> {

        @Override
        public void apply(int progress) {
            // Progress 25 gives 1.0, and progress 100 gives 4.0.
            target.setIntensity(scale(progress, 0f, 4f));
        }
    }

    public class AngleMapper extends EffectMapper<GPUImageHueFilter> {

        @Override
        public void apply(int progress) {
            target.hue = scale(progress, 0f, 360f);
            // Progress 100 gives 360, which the modulo wraps to 0, so it matches progress 0.
            float angle = target.hue % 360f;
            // Degrees to radians; progress 50 gives 180 degrees, which becomes 3.1415927 radians.
            float radians = angle * 3.1415927f / 180f;
            target.setFloat(target.hueLocation, radians);
        }
    }

    public class StepMapper extends EffectMapper<GPUImagePosterizeFilter> {

        @Override
        public void apply(int progress) {

            // Integer arithmetic: progress 0 gives 1 level, 50 gives 2450 / 100 + 1 = 25, and 100
            // gives 50.
            target.colorLevels = (progress * 49) / 100 + 1;
            target.setFloat(target.colorLevelsLocation, target.colorLevels);
        }
    }

    public class HundredRangeMapper extends EffectMapper<GPUImagePixelationFilter> {

        @Override
        public void apply(int progress) {
            // Starts at 1 rather than 0; progress 50 gives 50.5.
            target.pixel = scale(progress, 1f, 100f);
            target.setFloat(target.pixelLocation, target.pixel);
        }
    }

    public class ScaleMapper extends EffectMapper<GPUImageSepiaToneFilter> {

        @Override
        public void apply(int progress) {
            // Progress 50 gives 1.0, and progress 100 gives 2.0.
            target.intensity = scale(progress, 0f, 2f);
            target.setFloat(target.intensityLocation, target.intensity);
        }
    }

    public class TenRangeMapper extends EffectMapper<GPUImageExposureFilter> {

        @Override
        public void apply(int progress) {
            // Progress 50 gives 0, and progress 75 gives 5.
            target.exposure = scale(progress, -10f, 10f);
            target.setFloat(target.exposureLocation, target.exposure);
        }
    }

    public class DualRangeMapper extends EffectMapper<GPUImageHighlightShadowFilter> {

        @Override
        public void apply(int progress) {
            // Both fields get the same 0..1 value, and each is pushed with its own setFloat call.
            target.shadows = scale(progress, 0f, 1f);
            target.setFloat(target.shadowsLocation, target.shadows);
            target.highlights = scale(progress, 0f, 1f);
            target.setFloat(target.highlightsLocation, target.highlights);
        }
    }

    public class UnitFractionMapper extends EffectMapper<GPUImageMonochromeFilter> {

        @Override
        public void apply(int progress) {
            // Progress 30 gives an intensity of 0.3.
            target.intensity = scale(progress, 0f, 1f);
            target.setFloat(target.intensityLocation, target.intensity);
        }
    }

    public class UnitMapper extends EffectMapper<UnitAmountFilter> {

        @Override
        public void apply(int progress) {
            // Progress 40 gives 0.4 on the 0..1 range, the same scaling FractionMapper uses.
            target.amount = scale(progress, 0f, 1f);
            target.setFloat(target.amountLocation, target.amount);
        }
    }

    public class ToggleRangeMapper extends EffectMapper<GPUImageLookupFilter> {

        @Override
        public void apply(int progress) {
            target.intensity = scale(progress, 0f, 1f);
            // The value is always stored but is pushed only while target.hasLookupImage is true.
            if (target.hasLookupImage) {
                target.setFloat(target.intensityLocation, target.intensity);
            }
        }
    }

    public class WideRangeMapper extends EffectMapper<GPUImageWhiteBalanceFilter> {

        @Override
        public void apply(int progress) {
            // Progress 0 gives 2000, progress 50 gives 5000, and progress 100 gives 8000.
            target.setTemperature(scale(progress, 2000f, 8000f));
        }
    }

    public class UnitRangeMapper extends EffectMapper<GPUImageVignetteFilter> {

        @Override
        public void apply(int progress) {
            // Only the vignette start moves; progress 30 gives 0.3, and the other vignette
            // settings are left as they are.
            target.vignetteStart = scale(progress, 0f, 1f);
            target.setFloat(target.vignetteStartLocation, target.vignetteStart);
        }
    }
}
