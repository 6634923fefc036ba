// Stand-in for the GPU image library's saturation filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {

    /** Saturation, 0..2 (0 is grey, 1 leaves the image unchanged), and its uniform location. */
    public float saturation;
    public int saturationLocation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }
}
