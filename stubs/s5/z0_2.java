// Stand-in for the GPU image library's sharpen filter; here it only holds values.
package s5;

public class z0_2 extends u_2 {

    /** Sharpness, -4..4 (0 leaves the image unchanged), and its uniform location. */
    public float k;
    public int l;

    public z0_2(float sharpness) {
        this.k = sharpness;
    }

    public void m(float sharpness) {
        this.k = sharpness;
        k(this.l, sharpness);
    }
}
