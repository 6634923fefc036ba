// Stand-in for the image loader's disk cache strategy; this loader keeps no disk cache, so every strategy loads afresh.
package l4;

public final class k_2 {
    public static final k_2 a_4 = new k_2();

    private k_2() {
    }
}
