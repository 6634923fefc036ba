// Stand-in for the GPU image library's lookup (colour table) filter; here it only holds values.
package s5;

public class r0_2 extends u_2 {

    /** Whether a lookup image is bound; the intensity is pushed to the program only then. */
    public boolean o;
    /** Intensity, 0..1, and its uniform location. */
    public float p;
    public int q;

    public r0_2(float intensity) {
        this.p = intensity;
    }
}
