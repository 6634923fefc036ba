// Stand-in for the GPU image library's gamma filter; here it only holds values.
package s5;

public class z_2 extends u_2 {

    /** Gamma, 0..3 (1 leaves the image unchanged), and its uniform location. */
    public float k;
    public int l;

    public z_2(float gamma) {
        this.k = gamma;
    }
}
