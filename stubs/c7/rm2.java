// Stand-in for the ad SDK's ad request.
package c7;

import java.util.HashSet;

public class rm2 {
    public final HashSet<String> testDevices;

    public rm2(um2 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
