// Stand-in for the GPU image library's vignette filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageVignetteFilter extends GPUImageFilter {

    /** Distance from the centre (0..1) where the vignette starts, and its uniform location. */
    public float vignetteStart;
    public int vignetteStartLocation;

    public GPUImageVignetteFilter(float start) {
        this.vignetteStart = start;
    }
}
