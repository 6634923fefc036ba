// Stand-in for the GPU image library's 3x3 texture sampling filter (the edge detection stage); here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImage3x3TextureSamplingFilter extends GPUImageFilter {

    /** Line size (0..5 in EffectValueMapper) and its uniform location. */
    public float lineSize;
    public int lineSizeLocation;

    public GPUImage3x3TextureSamplingFilter(float lineSize) {
        this.lineSize = lineSize;
    }

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
        setFloat(this.lineSizeLocation, lineSize);
    }
}
