// Stand-in for the ad SDK's ad request builder: d holds the test device ids.
package c7;

import java.util.HashSet;

public class um2 {
    public final HashSet<String> d = new HashSet<>();
}
