// Stand-in for the GPU image library's filter with one 0..1 amount (EffectValueMapper.UnitMapper); here it only holds values.
package jp.co.cyberagent.android.gpuimage.filter;

public class UnitAmountFilter extends GPUImageFilter {

    /** The amount, 0..1, and its uniform location. */
    public float amount;
    public int amountLocation;

    public UnitAmountFilter(float amount) {
        this.amount = amount;
    }
}
