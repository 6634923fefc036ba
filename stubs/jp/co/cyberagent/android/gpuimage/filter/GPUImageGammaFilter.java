// Stand-in for the GPU image library's gamma filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGammaFilter extends GPUImageFilter {

    /** Gamma, 0..3 (1 leaves the image unchanged), and its uniform location. */
    public float gamma;
    public int gammaLocation;

    public GPUImageGammaFilter(float gamma) {
        this.gamma = gamma;
    }
}
