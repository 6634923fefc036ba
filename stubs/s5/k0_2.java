// Stand-in for the GPU image library's monochrome filter; here it only holds values.
package s5;

public class k0_2 extends u_2 {

    /** Intensity, 0..1, and its uniform location. */
    public float m;
    public int n;

    public k0_2(float intensity) {
        this.m = intensity;
    }
}
