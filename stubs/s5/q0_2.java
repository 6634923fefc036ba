// Stand-in for the GPU image library's posterize filter; here it only holds values.
package s5;

public class q0_2 extends u_2 {

    /** Colour levels, 1..50, and its uniform location. */
    public int k;
    public int l;

    public q0_2(int levels) {
        this.k = levels;
    }
}
