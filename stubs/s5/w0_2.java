// Stand-in for the GPU image library's sepia filter; here it only holds values.
package s5;

public class w0_2 extends u_2 {

    /** Sepia intensity, 0..2 (1 is full sepia), and its uniform location. */
    public float k;
    public int l;

    public w0_2(float intensity) {
        this.k = intensity;
    }
}
