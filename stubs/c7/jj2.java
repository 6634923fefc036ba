// Stand-in for the ad SDK's wrapper of an ad event listener; plain.
package c7;

public class jj2 {
    public final Object listener;

    public jj2(Object listener) {
        this.listener = listener;
    }
}
