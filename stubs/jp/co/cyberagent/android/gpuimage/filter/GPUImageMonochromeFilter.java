// Stand-in for the GPU image library's monochrome filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {

    /** Intensity, 0..1, and its uniform location. */
    public float intensity;
    public int intensityLocation;

    public GPUImageMonochromeFilter(float intensity) {
        this.intensity = intensity;
    }
}
