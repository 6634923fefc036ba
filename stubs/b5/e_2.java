// Stand-in for the image loader's request listener, told of each load's outcome before the image is set.
package b5;

import c5.i_2;
import i4.a;
import l4.r_2;

public interface e_2 {

    /**
     * The image loaded; resource is a Drawable and model what was asked for. Returning true means
     * the listener has dealt with it and the image is not set into the target.
     */
    boolean a(Object resource, Object model, i_2 target, a dataSource, boolean isFirstResource);

    /** The image could not be loaded. Returning true means the target is left as it is. */
    boolean b(r_2 e, Object model, i_2 target, boolean isFirstResource);
}
