// Stand-in for the ad SDK's client registry: j.b is the loader client factory; plain.
package c7;

public class kk2 {
    public static final kk2 j = new kk2();

    public final xj2 b = new xj2();
}
