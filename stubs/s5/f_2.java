// Stand-in for the GPU image library's brightness filter; here it only holds values.
package s5;

public class f_2 extends u_2 {

    /** Brightness offset, -1..1 (0 leaves the image unchanged), and its uniform location. */
    public float k;
    public int l;

    public f_2(float brightness) {
        this.k = brightness;
    }
}
