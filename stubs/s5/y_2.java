// Stand-in for the GPU image library's filter group: its filters run one after another.
package s5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class y_2 extends u_2 {

    /** The group's filters, in the order they run. */
    public List<u_2> k;

    public y_2(u_2... filters) {
        this.k = new ArrayList<>(Arrays.asList(filters));
    }
}
