// Stand-in for the GPU image library's hue filter; here it only holds values.
package s5;

public class e0_2 extends u_2 {

    /** Hue rotation in degrees (0..360) and its uniform location, which takes radians. */
    public float k;
    public int l;

    public e0_2(float degrees) {
        this.k = degrees;
    }
}
