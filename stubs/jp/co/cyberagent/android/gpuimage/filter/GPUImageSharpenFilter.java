// Stand-in for the GPU image library's sharpen filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {

    /** Sharpness, -4..4 (0 leaves the image unchanged), and its uniform location. */
    public float sharpness;
    public int sharpnessLocation;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
        setFloat(this.sharpnessLocation, sharpness);
    }
}
