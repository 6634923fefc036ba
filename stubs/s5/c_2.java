// Stand-in for the GPU image library's 3x3 edge detection filter; here it only holds values.
package s5;

public class c_2 extends u_2 {

    /** Line size (0..5 in EffectValueMapper) and its uniform location. */
    public float k;
    public int l;

    public c_2(float lineSize) {
        this.k = lineSize;
    }

    public void m(float lineSize) {
        this.k = lineSize;
        k(this.l, lineSize);
    }
}
