// Stand-in for the GPU image library's pixelation filter; here it only holds values.
package s5;

public class p0_2 extends u_2 {

    /** Pixel size, 1..100, and its uniform location. */
    public float m;
    public int n;

    public p0_2(float pixel) {
        this.m = pixel;
    }
}
