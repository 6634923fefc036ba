// Stand-in for the GPU image library's Sobel edge detection: a group of a grayscale filter then the edge filter.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSobelEdgeDetectionFilter extends GPUImageFilterGroup {

    /** filters.get(0) is the grayscale stage (saturation 0), filters.get(1) the edge detection with this line size. */
    public GPUImageSobelEdgeDetectionFilter(float lineSize) {
        super(new GPUImageSaturationFilter(0f), new GPUImage3x3TextureSamplingFilter(lineSize));
    }
}
