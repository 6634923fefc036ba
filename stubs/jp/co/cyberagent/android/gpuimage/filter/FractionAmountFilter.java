// Stand-in for the GPU image library's filter with one 0..1 amount (EffectValueMapper.FractionMapper); here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class FractionAmountFilter extends GPUImageFilter {

    /** The amount, 0..1, and its uniform location. */
    public float amount;
    public int amountLocation;

    public FractionAmountFilter(float amount) {
        this.amount = amount;
    }
}
