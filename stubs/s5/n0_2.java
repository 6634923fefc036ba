// Stand-in for the GPU image library's filter with one 0..1 amount (EffectValueMapper.UnitMapper); here it only holds values.
package s5;

public class n0_2 extends u_2 {

    /** The amount, 0..1, and its uniform location. */
    public float k;
    public int l;

    public n0_2(float amount) {
        this.k = amount;
    }
}
