// Stand-in for the GPU image library's emboss filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageEmbossFilter extends GPUImageFilter {

    /** Emboss intensity, 0..4. */
    public float intensity;

    public GPUImageEmbossFilter(float intensity) {
        this.intensity = intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
