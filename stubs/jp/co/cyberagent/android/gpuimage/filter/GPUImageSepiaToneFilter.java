// Stand-in for the GPU image library's sepia tone filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSepiaToneFilter extends GPUImageFilter {

    /** Sepia intensity, 0..2 (1 is full sepia), and its uniform location. */
    public float intensity;
    public int intensityLocation;

    public GPUImageSepiaToneFilter(float intensity) {
        this.intensity = intensity;
    }
}
