// Stand-in for the ad SDK's ad-loader client factory; plain.
package c7;

public class xj2 {
}
