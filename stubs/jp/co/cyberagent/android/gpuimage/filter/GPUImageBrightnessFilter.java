// Stand-in for the GPU image library's brightness filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {

    /** Brightness offset, -1..1 (0 leaves the image unchanged), and its uniform location. */
    public float brightness;
    public int brightnessLocation;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }
}
