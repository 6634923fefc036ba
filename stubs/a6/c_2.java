// Stand-in for the ad SDK's NativeAdOptions; built by c_2.a, whose e holds the video options.
package a6;

import x5.u_2;

public class c_2 {
    public final u_2 e;

    public c_2(a builder) {
        this.e = builder.e;
    }

    public static class a {
        public u_2 e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
