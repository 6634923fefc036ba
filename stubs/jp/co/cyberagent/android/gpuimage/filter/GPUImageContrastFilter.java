// Stand-in for the GPU image library's contrast filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {

    /** Contrast factor around mid grey (0..2 in EffectValueMapper, 1 leaves the image unchanged) and its uniform location. */
    public float contrast;
    public int contrastLocation;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }
}
