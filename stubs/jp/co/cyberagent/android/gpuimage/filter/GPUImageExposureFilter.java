// Stand-in for the GPU image library's exposure filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageExposureFilter extends GPUImageFilter {

    /** Exposure in stops, -10..10 (0 leaves the image unchanged), and its uniform location. */
    public float exposure;
    public int exposureLocation;

    public GPUImageExposureFilter(float exposure) {
        this.exposure = exposure;
    }
}
