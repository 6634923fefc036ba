// Stand-in for the GPU image library's vignette filter; here it only holds values.
package s5;

public class g1_2 extends u_2 {

    /** Distance from the centre (0..1) where the vignette starts, and its uniform location. */
    public float q;
    public int r;

    public g1_2(float start) {
        this.q = start;
    }
}
