// Stand-in for the ad SDK's wrapper of a native-ad load listener; plain.
package c7;

public class o5_2 {
    public final Object listener;

    public o5_2(Object listener) {
        this.listener = listener;
    }
}
