// Stand-in for the GPU image library's posterize filter; here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePosterizeFilter extends GPUImageFilter {

    /** Colour levels, 1..50, and its uniform location. */
    public int colorLevels;
    public int colorLevelsLocation;

    public GPUImagePosterizeFilter(int levels) {
        this.colorLevels = levels;
    }
}
