// Stand-in for the GPU image library's highlight/shadow filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {

    /** How much the shadows are lifted, 0 (none) to 1, and its uniform location. */
    public float shadows;
    public int shadowsLocation;
    /** How much the highlights are toned down, 0 (none) to 1, and its uniform location. */
    public float highlights;
    public int highlightsLocation;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        this.shadows = shadows;
        this.highlights = highlights;
    }
}
