// Stand-in for the GPU image library's saturation filter; here it only holds values.
package s5;

public class y0_2 extends u_2 {

    /** Saturation, 0..2 (0 is grey, 1 leaves the image unchanged), and its uniform location. */
    public float m;
    public int n;

    public y0_2(float saturation) {
        this.m = saturation;
    }
}
