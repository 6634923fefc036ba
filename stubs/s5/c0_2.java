// Stand-in for the GPU image library's highlight/shadow filter; here it only holds values.
package s5;

public class c0_2 extends u_2 {

    /** How much the shadows are lifted, 0 (none) to 1, and its uniform location. */
    public float m;
    public int n;
    /** How much the highlights are toned down, 0 (none) to 1, and its uniform location. */
    public float k;
    public int l;

    public c0_2(float shadows, float highlights) {
        this.m = shadows;
        this.k = highlights;
    }
}
