// Stand-in for the GPU image library's emboss filter; here it only holds values.
package s5;

public class r_2 extends u_2 {

    /** Emboss intensity, 0..4. */
    public float k;

    public r_2(float intensity) {
        this.k = intensity;
    }

    public void o(float intensity) {
        this.k = intensity;
    }
}
