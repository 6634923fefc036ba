// Stand-in for the ad SDK's VideoOptions; a.a starts the video muted.
package x5;

public class u_2 {
    public final boolean a;

    public u_2(a builder, Object unused) {
        this.a = builder.a;
    }

    public static class a {
        public boolean a;
    }
}
