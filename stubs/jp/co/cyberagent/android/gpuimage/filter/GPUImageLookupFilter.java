// Stand-in for the GPU image library's lookup (colour table) filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageLookupFilter extends GPUImageFilter {

    /** Whether a lookup image is bound; the intensity is pushed to the program only then. */
    public boolean hasLookupImage;
    /** Intensity, 0..1, and its uniform location. */
    public float intensity;
    public int intensityLocation;

    public GPUImageLookupFilter(float intensity) {
        this.intensity = intensity;
    }
}
