// Stand-in for the GPU image library's contrast filter; here it only holds values.
package s5;

public class l_2 extends u_2 {

    /** Contrast factor around mid grey (0..2 in EffectValueMapper, 1 leaves the image unchanged) and its uniform location. */
    public float k;
    public int l;

    public l_2(float contrast) {
        this.k = contrast;
    }
}
