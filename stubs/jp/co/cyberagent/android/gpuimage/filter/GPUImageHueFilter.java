// Stand-in for the GPU image library's hue filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {

    /** Hue rotation in degrees (0..360) and its uniform location, which takes radians. */
    public float hue;
    public int hueLocation;

    public GPUImageHueFilter(float degrees) {
        this.hue = degrees;
    }
}
