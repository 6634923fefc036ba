// Stand-in for the GPU image library's filter with one 0..1 amount (EffectValueMapper.FractionMapper); here it only holds values.
package s5;

public class p_2 extends u_2 {

    /** The amount, 0..1, and its uniform location. */
    public float p;
    public int q;

    public p_2(float amount) {
        this.p = amount;
    }
}
