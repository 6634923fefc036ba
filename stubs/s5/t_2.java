// Stand-in for the GPU image library's exposure filter; here it only holds values.
package s5;

public class t_2 extends u_2 {

    /** Exposure in stops, -10..10 (0 leaves the image unchanged), and its uniform location. */
    public float k;
    public int l;

    public t_2(float exposure) {
        this.k = exposure;
    }
}
