// Stand-in for the GPU image library's filter group: its filters run one after another.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {

    /** The group's filters, in the order they run. */
    public List<GPUImageFilter> filters;

    public GPUImageFilterGroup(GPUImageFilter... filters) {
        this.filters = new ArrayList<>(Arrays.asList(filters));
    }
}
