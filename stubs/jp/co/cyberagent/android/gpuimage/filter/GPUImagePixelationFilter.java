// Stand-in for the GPU image library's pixelation filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePixelationFilter extends GPUImageFilter {

    /** Pixel size, 1..100, and its uniform location. */
    public float pixel;
    public int pixelLocation;

    public GPUImagePixelationFilter(float pixel) {
        this.pixel = pixel;
    }
}
