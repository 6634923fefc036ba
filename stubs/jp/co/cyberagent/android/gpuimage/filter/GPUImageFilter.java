// Stand-in for the GPU image library's base filter (a GL program over one image); here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {

    /**
     * Sets the float uniform at the given location of the filter's GL program. There is no GL
     * program in this stand-in: the subclasses keep their values in fields, which the renderer
     * stand-in (imaging.ImageHelper) reads.
     */
    public void setFloat(int location, float value) {
    }
}
